package imagezoom

import android.view.GestureDetector
import android.view.MotionEvent
import eu.garlatra.picker.view.activities.zoomImage.ZoomImageActivity

/** The zoom screen's gestures: a double tap zooms the shown image in, or back out when zoomed in. */
class GestureListener(val activity: ZoomImageActivity) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        val engine = activity.zoomViews.getOrNull(activity.selectedIndex)?.engine ?: return false
        activity.isZoomedIn = !activity.isZoomedIn
        engine.zoomTo(if (activity.isZoomedIn) 2.5f else 1f, true)
        return true
    }
}
