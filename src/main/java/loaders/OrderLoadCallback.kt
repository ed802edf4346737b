package loaders

import app.model.resource.Resource
import app.order.ui2.OrderRepository
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.Status

/**
 * Receives one order read back from the database. Kind 4 hands the order of [orderId] to the
 * order screen, which puts it in place of its older copy.
 */
class OrderLoadCallback(
    private val viewModel: OrderRepository,
    private val orderId: Long,
    private val kind: Int,
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        val order = resource.data as Order?
        if (resource.status == Status.SUCCESS && order != null && order.orderID == orderId) {
            viewModel.productsLiveData.postValue(order)
        }
    }
}
