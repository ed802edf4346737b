package app.permission

import eu.garlatra.picker.view.activities.zoomImage.ZoomImageActivity

/** Work posted for an activity; [kind] says which. */
class ActivityTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The double-tap window of the zoom screen has passed: the next tap is a first tap again.
            2 -> (target as ZoomImageActivity).tapPending = false
        }
    }
}
