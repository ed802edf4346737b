package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

/** The app's saved-state helper (moved here by the shrinker). */
object f0_2 {
    /** Creates the SavedStateHandle of the view model being created from [extras]. */
    @JvmStatic
    fun d(extras: CreationExtras): SavedStateHandle = extras.createSavedStateHandle()
}
