/*
 * Holds the dashboard page's views exactly as passed in. Nothing here inflates or looks them up,
 * so the caller must supply views from the same layout.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import eu.garlatra.picker.view.customVews.CustomCustomerRatingsView

/** The views of the performance dashboard page. */
class DashboardBinding(
    val rootLayout: LinearLayout,
    val periodText: TextView,
    val periodLayout: LinearLayout,
    val rateLayout: LinearLayout,
    val statisticsLayout: LinearLayout,
    val customerRatingsView: CustomCustomerRatingsView,
    val rateNameText: TextView,
    val rateValueText: TextView,
    val ratingsTitleText: TextView,
    val backToTopLayout: LinearLayout,
    val ratingsLinkLayout: LinearLayout,
    val ratingsLayout: LinearLayout,
    val scrollView: ScrollView
) : ViewBinding {
    /**
     * ViewBinding asks for the root view, and here that is rootLayout rather than scrollView.
     */
    override fun getRoot(): View = rootLayout
}
