package app.order

import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.Order

/** An order screen that answers the call alert and the order confirmation dialog. */
interface OrderFragment {
    /** The hosting order screen, null while detached. */
    val orderActivity: OrderHost?

    /** The picker confirmed the dialog. */
    fun onConfirmed()

    /** The activity holding the order shown. */
    interface OrderHost {
        fun currentOrder(): Order?

        fun amplitudeOrderDetails(): AmplitudeOrderDetails?
    }
}
