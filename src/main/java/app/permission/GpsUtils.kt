package app.permission

import android.content.Intent
import android.provider.Settings
import app.base.BaseActivity

/** Helps the picker turn location on. */
object GpsUtils {

    /**
     * Opens the system's location settings through the screen's result launcher, so the screen
     * checks location again when the picker comes back.
     */
    fun turnGPSOn(activity: BaseActivity) {
        activity.activityResultLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
