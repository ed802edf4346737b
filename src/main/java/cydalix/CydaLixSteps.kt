package cydalix

import android.support.v4.media.session.b_2
import android.widget.EditText
import android.widget.TextView
import app.ui.layouts.ToolbarLayoutBinding
import eu.garlatra.picker.view.activities.orders.receipt.cydaLix.CydaLixActivity
import eu.garlatra.picker.view.customVews.CustomInfoView

/** The bag count input of the bags screen. */
val ToolbarLayoutBinding.bagsInput: EditText get() = editField as EditText

/** The text under the bag count input: its description, or what is wrong with the count. */
val ToolbarLayoutBinding.bagsHint: TextView get() = tabsView as TextView

/** The notice that a receipt photo is missing. */
val ToolbarLayoutBinding.infoView: CustomInfoView get() = footerLayout as CustomInfoView

/**
 * Whether this order is the bundle's last one to handle, so the screen ends the bundle instead of
 * opening the next order: for process type 2 the last order of the list, for type 3 when no other
 * order still lacks receipt photos or a bag count, for any other type always.
 */
val CydaLixActivity.isFinalStep: Boolean
    get() = when (order?.orderProcessType) {
        2 -> orders.indexOfFirst { it.orderID == orderId } !in 0 until orders.size - 1
        3 -> orders.none { it.orderID != orderId && (!b_2.x(it.receipts) || it.bagCount == null) }
        else -> true
    }

/** Goes on without sending a bag count: the bundle ends or the next order opens. */
fun CydaLixActivity.submitWithoutBags() {
    if (isFinalStep) finishForDelivery() else returnNextOrder()
}
