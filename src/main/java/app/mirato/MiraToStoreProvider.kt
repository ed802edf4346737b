/*
 * Returns the activity's view-model factory for kind 0, its view-model store for kind 1, and its
 * default creation extras otherwise.
 */
package app.mirato

import eu.garlatra.picker.view.activities.miraTo.MiraToActivity

class MiraToStoreProvider(
    private val activity: MiraToActivity,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
