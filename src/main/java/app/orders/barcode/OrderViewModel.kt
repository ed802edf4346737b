package app.orders.barcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.TagItemsFlowBinding
import app.data.remote.ErrorMapper
import app.mappers.OrderProductMapper
import app.model.resource.Resource
import app.remote.OrderRepository
import app.remote2.ChangeBarcodeStatusCoroutine
import app.remote2.GetOrderCoroutine
import eu.garlatra.domain.models.Order
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State of the barcode scan screen: the order shown, the result of the last barcode status change,
 * and whether a request is running or failed.
 */
class OrderViewModel(
    /** The orders (OrderRepository). */
    @JvmField val orderService: TagItemsFlowBinding
) : ViewModel() {
    var order: Order? = null

    /** The order shown; a new value replaces the screen's cards. */
    val orderLiveData = MutableLiveData<Order>()

    /** The result of the last barcode status change. */
    val productsLiveData = MutableLiveData<Resource<*>?>()

    val loading = MutableLiveData<Boolean>()

    val error = MutableLiveData<String>()

    /** Reads the order with this id and its products from the database and publishes it. */
    fun observeOrder(orderId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            GetOrderCoroutine(orderService, orderId, { order = it.data as Order? }).invoke()
            val products = (orderService.target as OrderRepository).orderProductDao.findByOrderId(orderId)
            withContext(Dispatchers.Main) {
                if (order != null) OrderDataHandler(this@OrderViewModel, 0)(ErrorMapper.toResult(products.map(OrderProductMapper::toDomain)))
            }
        }
    }

    /**
     * Sends the new [status] of the order's card ([type], [couponId], [barcode]); the server's
     * answer is published through productsLiveData.
     */
    fun changeBarcodeStatus(type: Int, couponId: Int?, orderId: Long, barcode: String, status: Int) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            ChangeBarcodeStatusCoroutine(orderService, type, couponId, orderId, barcode, status, OrderDataHandler(this@OrderViewModel, 1)).invoke()
            loading.postValue(false)
        }
    }
}
