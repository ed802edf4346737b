package app.orders2

import eu.garlatra.domain.models.OrderProduct
import eu.garlatra.picker.models.CustomerRequest

/** Clicks in the order and product lists; each listener handles the ones its list sends. */
interface OrderProductListener {
    fun onProductClicked(orderProduct: OrderProduct, position: Int) {}

    fun showProductDetails(orderProduct: OrderProduct, orderProductIndex: Int) {}

    fun onCustomerRequest(request: CustomerRequest) {}
}
