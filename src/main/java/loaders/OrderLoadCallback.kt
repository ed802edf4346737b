package loaders

import app.model.resource.Resource
import app.order.ui2.OrderLiveDataDispatcher
import app.order.ui2.OrderRepository
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.Status

/**
 * Receives one order read back from the database. Kind 4 keeps it as the view model's current
 * order and reads its products (the order_product rows), which OrderLiveDataDispatcher kind 3 puts
 * into the order and hands to the order screen, which puts it in place of its older copy.
 */
class OrderLoadCallback(
    private val viewModel: OrderRepository,
    private val orderId: Long,
    private val kind: Int,
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        val order = resource.data as Order?
        if (resource.status == Status.SUCCESS && order != null && order.orderID == orderId) {
            viewModel.currentOrder = order
            viewModel.taskHolder.fetchOrderDetails(orderId, OrderLiveDataDispatcher(viewModel, 3))
        }
    }
}
