/*
 * Forwards a repository result into the view model's LiveData, chosen by index. Index 0 passes the
 * whole Resource to deliveryResult.
 */
package order.delivery.ui

import eu.garlatra.domain.models.Order
import app.model.resource.Resource

class DeliveryEventHandler(@JvmField val viewModel: DeliveryViewModel, @JvmField val index: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val resource: Resource<*> = value as Resource<*>
                this.viewModel.deliveryResult.setValue(resource)
            }

            else -> {
                val resource: Resource<*> = value as Resource<*>
                // Any other index unwraps the data as an order list, and data!! throws if it is
                // null.
                this.viewModel.orders.setValue(
                    resource.data!! as List<Order>
                )
            }
        }
    }
}
