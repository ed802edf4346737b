/*
 * Handles clicks on OrderDetailsFragment m, with kind picking the action. Kind 0 takes a photo
 * when the activity holds a single order, and otherwise builds a formatted message for a_2.m0.
 * Kind 1 acts on the secondary button's current label, moving to the next order or checking out.
 * Any other kind opens the receipt.
 */
package app.order

import app.permission.AmplitudeEvents
import app.permission.AnalyticsEvent
import analytics.OrderAction
import android.support.v4.media.session.b_2
import android.view.View
import android.widget.Button
import com.google.android.gms.internal.measurement.N_2
import app.delegate.TaskHolder
import java.util.Locale

class OrderClickListener(val m: OrderDetailsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                if (m.mActivity.orders.size == 1) {
                    m.takePhotoWithPermission()
                } else {
                    // With several orders, orderId must be non-null or the !! throws. An orderId
                    // of 42 reads the key "order_alpha_number_42", with an empty-string default.
                    val orderId = m.mActivity.orderId!!
                    val key = "order_alpha_number_" + orderId
                    val alphaNumber = N_2.l(
                        b_2.b.getString(key, "").toString(), ".", m.mActivity.currentOrder.firstName
                    )
                    val activity = m.mActivity
                    val template = m.getString(2131952436)
                    // TaskHolder(20, m) is handed over together with m, so later work can reach
                    // back into the same fragment.
                    io.sentry.config.a_2.m0(
                        activity, null,
                        String.format(Locale.US, template, alphaNumber),
                        m.getString(2131952464), null, null, TaskHolder(20, m), null, 1522
                    )
                }
            }
            1 -> {
                val binding = m.binding!!
                val text = (binding.secondaryButton as Button).text
                // The button label decides the action. A label that matches neither string
                // resource makes the click do nothing.
                val isNextOrder = text == m.getString(2131952444)
                val analytics = AmplitudeEvents.analytics
                if (isNextOrder) {
                    // prepare is called before each trackOrderActions call, in both branches.
                    analytics.prepare()
                    val action = OrderAction.NEXT_ORDER
                    AnalyticsEvent.CUSTOMER_INFO
                    AmplitudeEvents.trackOrderActions(action, null, m.mActivity.currentAmplitudeDetails())
                    val nextOrderId = m.mActivity.findFirstIncompleteOrderId()
                    // findFirstIncompleteOrderId supplies the order to switch to, so the next
                    // order is found at click time rather than stored.
                    m.mActivity.selectOrder(nextOrderId)
                } else if (text == m.getString(2131952318)) {
                    analytics.prepare()
                    val action = OrderAction.CHECKOUT
                    AnalyticsEvent.CUSTOMER_INFO
                    AmplitudeEvents.trackOrderActions(action, null, m.mActivity.currentAmplitudeDetails())
                    m.updateButtons()
                }
            }
            else -> m.openReceipt()
        }
    }
}
