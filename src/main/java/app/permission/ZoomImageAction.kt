/*
 * Runnable whose work depends on mode: 0 and 1 call hideLoadingDelayed, 2 clears isZoomedIn, and
 * any other value resets the zoom of the page at selectedIndex.
 */
package app.permission

import com.otaliastudios.zoom.ZoomImageView
import eu.garlatra.picker.view.activities.zoomImage.ZoomImageActivity

class ZoomImageAction(val activity: ZoomImageActivity, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                activity.hideLoadingDelayed()
            }
            1 -> {
                activity.hideLoadingDelayed()
            }
            2 -> {
                activity.isZoomedIn = false
            }
            else -> {
                // Reset the zoom of the current page
                val engine = (activity.zoomViews[activity.selectedIndex] as ZoomImageView).engine
                // Multiplying by 0.0 always asks for zoom 0.0 whatever the current zoom (for
                // example 2.5 × 0 = 0), and the change is applied without animation.
                engine.zoomTo(0.0f * engine.zoom, false)
            }
        }
    }
}
