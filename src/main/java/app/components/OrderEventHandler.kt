/*
 * Forwards a Resource to one of ProductViewModel's event holders, chosen by index, with any
 * unlisted index going to navigationEvent. Index 2 posts only the data, which is asserted
 * non-null, so null data throws NullPointerException. Index 4 copies the data into the current
 * order's products.
 */
package app.components

import eu.garlatra.domain.models.OrderProduct
import K9.Resource

class OrderEventHandler(val owner: ProductViewModel, val index: Int) :
    (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (index) {
            0 -> { owner.productsEvent.setValue(resource) }
            1 -> { owner.detailEvent.setValue(resource) }
            2 -> { owner.dataEvent.setValue(resource.data!!) }
            3 -> { owner.loadingEvent.setValue(resource) }
            4 -> {
                // A null order skips both the update and the event here.
                owner.order?.orderProducts = resource.data as List<OrderProduct>?
                owner.order?.let { owner.orderEvent.setValue(it) }
            }
            5 -> { owner.errorEvent.setValue(resource) }
            else -> { owner.navigationEvent.setValue(resource) }
        }
    }
}
