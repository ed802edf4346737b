/*
 * Runnable that calls hideLoadingDelayed and then notifyDataSetChanged on the pager adapter. Both
 * modes do the same, so mode changes nothing here.
 */
package app.permission

import eu.garlatra.picker.view.activities.zoomImage.ZoomImageActivity
import app.orders2.ImagePagerAdapter

class ZoomImageRefreshAction(val activity: ZoomImageActivity, val pagerAdapter: ImagePagerAdapter, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                activity.hideLoadingDelayed()
                pagerAdapter.notifyDataSetChanged()
            }
            else -> {
                activity.hideLoadingDelayed()
                pagerAdapter.notifyDataSetChanged()
            }
        }
    }
}
