package Y6

import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import eu.garlatra.picker.view.activities.forceUpdate.ForceUpdateActivity

/** Starts app updates (moved here by the shrinker). */
object d_2 {
    /** Starts the immediate update flow of [updateInfo] from [activity]. */
    @JvmStatic
    fun a(updateInfo: a_2, activity: ForceUpdateActivity) {
        activity.mUpdateManager.startUpdateFlow(
            updateInfo.info,
            activity,
            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
        )
    }
}
