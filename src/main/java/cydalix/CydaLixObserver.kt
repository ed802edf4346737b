package cydalix

import androidx.lifecycle.Observer
import app.model.resource.Resource
import eu.garlatra.domain.models.ImageReceipts
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.ReceiptImage
import eu.garlatra.domain.models.Status
import eu.garlatra.picker.view.activities.orders.receipt.cydaLix.CydaLixActivity

/**
 * The bags screen's observers. Kind 0: the screen's order; 1: the stored orders of the bundle;
 * 2: the result of sending the bag count; 3: the result of removing a receipt photo; 4: an
 * uploaded receipt photo.
 */
class CydaLixObserver(private val activity: CydaLixActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val a = activity
        when (kind) {
            0 -> {
                val order = value as Order
                a.order = order
                a.binding?.toolbar?.setAlphaNumber(order.orderID)
                // A stored bag count fills the input, so an unchanged count needs no new request.
                order.bagCount?.let { a.binding?.bagsInput?.setText(it.toString()) }
                a.refreshReceipts()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val orders = value as List<Order>
                a.orders.clear()
                a.orders.addAll(orders)
                orders.firstOrNull { it.orderID == a.orderId }?.let { a.viewModel.orderData.value = it }
            }
            2 -> {
                val result = value as Resource<*>
                a.hideLoading()
                if (result.status == Status.SUCCESS) {
                    if (a.isFinalStep) a.finishForDelivery() else a.returnNextOrder()
                } else {
                    a.handleError(result.code, result.message)
                }
            }
            3 -> {
                val result = value as Resource<*>
                a.hideLoadingDelayed()
                if (result.status == Status.SUCCESS) {
                    a.order?.let { order -> order.receipts = order.receipts?.filter { it.id != a.selectedReceiptId } }
                    a.refreshReceipts()
                } else {
                    a.handleError(result.code, result.message)
                }
            }
            else -> {
                val image = value as ReceiptImage? ?: return
                if ("success" == image.message) {
                    a.hideLoadingDelayed()
                    // Cleared so the new photo is not taken for the one removed last.
                    a.selectedReceiptId = null
                    a.order?.let { order ->
                        order.receipts = (order.receipts ?: emptyList()) + ImageReceipts(image.receiptUrl, image.id)
                    }
                    a.refreshReceipts()
                } else {
                    a.handleError(400, image.message)
                }
            }
        }
    }
}
