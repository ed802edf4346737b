/*
 * Feeds a loaded Resource into the view model: kind 0 sets it as the order's products and re-emits
 * the order, which throws when no order is held; any other kind forwards the resource as is.
 */
package app.orders.barcode

import app.model.resource.Resource
import eu.garlatra.domain.models.OrderProduct

class OrderDataHandler(
    private val owner: OrderViewModel,
    private val kind: Int
) : Function1<Resource<*>?, Unit> {

    override fun invoke(resource: Resource<*>?) {
        when (kind) {
            0 -> {
                val token = owner
                token.order?.orderProducts = resource?.data as List<OrderProduct>?
                token.orderLiveData.setValue(token.order!!)
            }
            else -> {
                val token = owner
                token.productsLiveData.setValue(resource)
            }
        }
    }
}
