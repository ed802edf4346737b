package Y6

import com.google.android.play.core.appupdate.AppUpdateInfo

/** What the app store says about an update of the app (moved here by the shrinker): a is its availability. */
class a_2(@JvmField val info: AppUpdateInfo) {
    @JvmField
    val a: Int = info.updateAvailability()
}
