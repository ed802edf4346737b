/*
 * Holds the delivery map screen's views, passed in already found, so whoever constructs it decides
 * how they are looked up. It has no inflate or bind of its own. Every parameter is non-null, so a
 * missing view fails at construction.
 */
package app.ui.layouts

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Binding of the delivery map screen (layout fragment_delivery, DeliveryMapFragment). */
class FragmentDeliveryBinding(
    val rootView: LinearLayout,
    val btnOrderStatusDelivery: Button,
    val btnOrderContinueLater: Button,
    val btnCallConsumerDelivery: Button,
    val layBagInfo: LinearLayout,
    val layAlcoholContains: LinearLayout,
    val tvEstimatedDistance: TextView,
    val tvDeliverBy: TextView,
    val tvDeliveryInstruction: TextView,
    val tvOrderInstructions: TextView,
    val tvAlertInfo: TextView,
    val tvConsumerAddress: TextView,
    val layContent: FrameLayout,
    val layLoading: RelativeLayout,
    val layDeliveryInstruction: LinearLayout,
    val layOrderInstruction: LinearLayout,
    val layRouteSequence: LinearLayout,
    val layRouteSequenceItems: LinearLayout,
) : ViewBinding {
    /**
     * Returns rootView, which satisfies ViewBinding.
     */
    override fun getRoot(): View = rootView
}
