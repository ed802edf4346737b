package dialog

import eu.garlatra.picker.view.activities.orders.delivery.DeliveryActivity
import order.delivery.ui.DeliveryFragment

/**
 * The confirm action of an alert dialog; [kind] says which. Kind 7: the delivered order's dialog
 * on the delivery destination screen, whose confirmation moves on to the next order.
 */
class DialogAction(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> ((target as DeliveryFragment).baseActivity() as DeliveryActivity).finishCurrentOrder()
        }
    }
}
