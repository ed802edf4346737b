package imagezoom

import androidx.viewpager.widget.ViewPager
import eu.garlatra.picker.view.activities.zoomImage.ZoomImageActivity

/** Keeps the zoom screen's selected page, and starts each page unzoomed. */
class PageChangeListener(val activity: ZoomImageActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        activity.selectedIndex = position
        activity.isZoomedIn = false
    }
}
