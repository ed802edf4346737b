package app.orders.barcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.resource.Resource
import eu.garlatra.domain.models.Order

/**
 * State of the barcode scan screen: the order shown, the result of the last barcode status change,
 * and whether a request is running or failed.
 */
class OrderViewModel : ViewModel() {
    var order: Order? = null

    /** The order shown; a new value replaces the screen's cards. */
    val orderLiveData = MutableLiveData<Order>()

    /** The result of the last barcode status change, or the loaded products. */
    val productsLiveData = MutableLiveData<Resource<*>?>()

    val loading = MutableLiveData<Boolean>()

    val error = MutableLiveData<String>()

    /** Publishes the order with this id again, when it is the one held. */
    fun observeOrder(orderId: Long) {
        order?.takeIf { it.orderID == orderId }?.let { orderLiveData.value = it }
    }

    /**
     * Marks the barcode of an order product: the order's cards with this barcode take the new
     * status [index], and the result is published.
     */
    fun changeBarcodeStatus(orderProductId: Int, quantity: Int?, alternativeId: Long, barcode: String, index: Int) {
        loading.value = true
        order?.barcodeCards?.filter { it.barcode == barcode }?.forEach { it.status = index }
        loading.value = false
        productsLiveData.value = Resource(Resource.Status.SUCCESS, 200, order, null)
    }
}
