/*
 * Routes a view's touch events by kind. Kind 0 casts target to TapTracker and, on each finger
 * lift, calls handleTap with isRepeatedTap showing whether this tap closely follows the last one.
 * Any other kind casts target to ZoomImageActivity and feeds events to its gesture detector and
 * its own onTouchEvent.
 */
package app.gesture

import android.view.MotionEvent
import android.view.View
import eu.garlatra.picker.view.activities.zoomImage.ZoomImageActivity

class ViewTouchListener(val kind: Int, val target: Any?) : View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val tracker = target as TapTracker
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    val elapsed = System.currentTimeMillis() - tracker.lastTapTime
                    // A tap only counts as repeated when it follows the previous one within 300 ms
                    if (elapsed !in 0L..300L) {
                        tracker.isRepeatedTap = false
                    }
                    // handleTap reads the flag before it is set back to true. Lifts 200 ms apart
                    // give the second call true, while a 500 ms gap gives false.
                    tracker.handleTap()
                    tracker.isRepeatedTap = true
                    tracker.lastTapTime = System.currentTimeMillis()
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false
            }
            else -> {
                val activity = target as ZoomImageActivity
                // The detector sees every event first, but only the activity's onTouchEvent result
                // decides whether the event is consumed.
                activity.mGestureDetector.onTouchEvent(motionEvent)
                return activity.onTouchEvent(motionEvent)
            }
        }
    }
}
