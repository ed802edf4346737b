/*
 * Holds the orders page's views, which are passed in through the constructor, and getRoot gives
 * the framework rootLayout. Four getters return constructor properties under a second name, so
 * both names give the same object. Five more getters look up their view by resource id in
 * rootLayout's tree on every read instead of keeping it.
 */
package N9

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.nex3z.flowlayout.FlowLayout
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomTimelineTopView

/** The views of the orders page (BundleFragment); its root is the pull-to-refresh layout. */
class BundleBinding(
    val rootLayout: SwipeRefreshLayout,
    val notificationsButton: Button,
    val actionsFlowLayout: FlowLayout,
    val helpButton: Button,
    val supportButton: Button,
    val contactButton: Button,
    val mapButton: Button,
    val checkInButton: Button,
    val blinkButton: Button,
    val timelineView: CustomTimelineTopView,
    val welcomeLogo: ImageView,
    val noBundleLayout: RelativeLayout,
    val prebundleStoreImage: ImageView,
    val headerText: TextView,
    val welcomeText: TextView,
    val prebundleDescriptionText: TextView,
    val prebundleOrderIdsText: TextView,
    val prebundleBranchText: TextView,
    val drariLixLayout: LinearLayout,
    val loadingLayout: LinearLayout,
    val reloadLayout: LinearLayout,
    val errorLayout: LinearLayout,
    val callToActionLayout: LinearLayout,
    val welcomeLayout: LinearLayout,
    val nextPrebundleLayout: LinearLayout,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val bundleRecyclerView: RecyclerView,
    val ordersRecyclerView: RecyclerView
) : ViewBinding {
    /**
     * rootLayout, not swipeRefreshLayout, is the root, even though both are pull-to-refresh
     * layouts and may be different views.
     */
    override fun getRoot(): View = rootLayout

    // The names the bundle observer and click listener use for these views.
    val swipeRefresh: SwipeRefreshLayout get() = swipeRefreshLayout
    val timeLineView: CustomTimelineTopView get() = timelineView
    val footerLayout: LinearLayout get() = callToActionLayout
    val btnInfo: FlowLayout get() = actionsFlowLayout

    // The delivery-ready card: it tells the picker that location tracking works.

    val deliveryReadyLayout: LinearLayout
        get() = rootLayout.findViewById(R.id.bundle_delivery_ready_layout)

    /**
     * The id search and the cast to the declared view type run on every read, so a view of another
     * class under that id fails here rather than at construction.
     */
    val smilyImage: ImageView
        get() = rootLayout.findViewById(R.id.bundle_smily_image)

    val optionsLayout: LinearLayout
        get() = rootLayout.findViewById(R.id.bundle_options_layout)

    val upperText: TextView
        get() = rootLayout.findViewById(R.id.bundle_upper_text)

    val lowerText: TextView
        get() = rootLayout.findViewById(R.id.bundle_lower_text)
}
