package app.orders2

import eu.garlatra.domain.models.OrderProduct
import eu.garlatra.picker.models.CustomerRequest

/** Clicks in the order and product lists; each listener handles the ones its list sends. */
interface OrderProductListener {
    fun onProductClicked(orderProduct: OrderProduct, position: Int) {}

    fun showProductDetails(orderProduct: OrderProduct, orderProductIndex: Int) {}

    fun onConsumerRequest(request: CustomerRequest) {}

    /** The name the product list's click listener calls; it hands on to onConsumerRequest. */
    fun onCustomerRequest(request: CustomerRequest) = onConsumerRequest(request)

    /**
     * A product row was tapped (ActionClickListener): each list's listener handles it under one of
     * the two names above, and the other stays the empty default.
     */
    fun onProductClick(orderProduct: OrderProduct, position: Int) {
        onProductClicked(orderProduct, position)
        showProductDetails(orderProduct, position)
    }
}
