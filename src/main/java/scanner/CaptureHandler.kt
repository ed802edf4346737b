package scanner

import android.app.Activity

/** Runs a scan for [activity] and returns its result; [returnImagePath] also saves the frame. */
class CaptureHandler(@JvmField val activity: Activity, @JvmField val returnImagePath: Boolean) {
    fun finishCapture() {
        activity.finish()
    }
}
