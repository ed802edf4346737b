package app.core

import app.order.ui2.OrderLiveDataDispatcher
import app.picker.orders.OrderDetailFragment
import eu.garlatra.domain.models.OrderProduct

/**
 * A dialog button's action on [item] for [target]; kind picks it: 10 removes the order product
 * from its order (the flagged list's cancel), and the order is reloaded with the result.
 */
class ConfirmListener(
    @JvmField val item: Any?,
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            10 -> {
                val product = item as OrderProduct
                val activity = (target as OrderDetailFragment).orderActivity ?: return
                activity.showLoading()
                val viewModel = activity.viewModel
                viewModel.taskHolder.deleteProduct(
                    product.id, product.orderID, product.substitutedProductId,
                    OrderLiveDataDispatcher(viewModel, 1)
                )
            }
        }
    }
}
