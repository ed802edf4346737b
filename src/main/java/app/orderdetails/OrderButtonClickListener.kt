/*
 * Routes a click on one of the product detail buttons to the host activity, with mode choosing the
 * action: 0 substitutes, 1 opens a new SubstituteProductFragment in the details container, 2
 * flags, 3 shows the remove dialog, and any other value picks. Every branch uses a safe call, so a
 * click does nothing when the fragment has no host activity.
 */
package app.orderdetails

import app.permission.AmplitudeEvents
import app.permission.AnalyticsAction
import app.permission.AnalyticsEvent
import android.view.View
import eu.garlatra.picker.R
import substitute.SubstituteProductFragment

class OrderButtonClickListener(private val fragment: OrderProductDetailsFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.mode) {
            0 -> {
                var orderProductDetailsActivity = fragment.hostActivity
                orderProductDetailsActivity?.substituteProduct()
            }
            1 -> {
                var orderProductDetailsActivity2 = fragment.hostActivity
                orderProductDetailsActivity2?.replaceFragment(R.id.container_order_product_details, SubstituteProductFragment())
            }
            2 -> {
                var orderProductDetailsActivity3 = fragment.hostActivity
                orderProductDetailsActivity3?.flagProduct()
            }
            3 -> {
                var orderProductDetailsActivity4 = fragment.hostActivity
                orderProductDetailsActivity4?.showRemoveDialog()
            }
            else -> {
                var orderProductDetailsActivity5 = fragment.hostActivity
                // An UNPICK event is tracked only when the product is already picked, and
                // onPickClick runs either way after the tracking.
                if (orderProductDetailsActivity5?.product?.isPicked == true) {
                    AmplitudeEvents.analytics.prepare()
                    AmplitudeEvents.trackOrderProductActions(AnalyticsAction.UNPICK, AnalyticsEvent.PRODUCT_DETAILS, orderProductDetailsActivity5?.product?.id, orderProductDetailsActivity5?.amplitudeDetails)
                }
                orderProductDetailsActivity5?.onPickClick()
            }
        }
    }
}
