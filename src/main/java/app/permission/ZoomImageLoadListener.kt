/*
 * Implements the two callbacks of n5.e_2 for the zoom screen by posting delayed work on the main
 * looper. a posts a ZoomImageRefreshAction, which hides loading and refreshes pagerAdapter, while
 * b posts a ZoomImageAction that only hides loading. Mode 0 waits 100 ms and any other mode waits
 * 200 ms; the mode is passed on to the posted action.
 */
package app.permission

import android.os.Handler
import android.os.Looper
import eu.garlatra.picker.view.activities.zoomImage.ZoomImageActivity
import app.orders2.ImagePagerAdapter

class ZoomImageLoadListener(val activity: ZoomImageActivity, val pagerAdapter: ImagePagerAdapter, val mode: Int) : n5.e_2 {

    override fun a(data: Any?, dataSource: Int, model: Any) {
        when (mode) {
            0 -> Handler(Looper.getMainLooper()).postDelayed(ZoomImageRefreshAction(activity, pagerAdapter, 0), 100L)
            else -> Handler(Looper.getMainLooper()).postDelayed(ZoomImageRefreshAction(activity, pagerAdapter, 1), 200L)
        }
    }

    override fun b(target: o5.c_2) {
        when (mode) {
            0 -> Handler(Looper.getMainLooper()).postDelayed(ZoomImageAction(activity, 0), 100L)
            else -> Handler(Looper.getMainLooper()).postDelayed(ZoomImageAction(activity, 1), 200L)
        }
    }
}
