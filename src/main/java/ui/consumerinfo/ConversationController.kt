package ui.consumerinfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.TagItemsFlowBinding
import app.delegate.DelegateAdapter
import app.model.resource.Resource
import app.remote.OrderRepository
import app.support.util.toOrder
import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.BundleDetail
import eu.garlatra.domain.models.BundleOrder
import eu.garlatra.domain.models.BundleStatus
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.Status
import eu.garlatra.picker.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The consumer info screen's view model (ConsumerInfoActivity's). */
class ConversationController(
    /** The orders (OrderRepository). */
    @JvmField val orderService: TagItemsFlowBinding,
    /** Reports the calls made to the consumer (CallMadeSender). */
    @JvmField val callService: DelegateAdapter
) : ViewModel() {

    /** Whether the consumer's details may be shown, and the bundle's status. */
    val bundleStatus = MutableLiveData<BundleStatus?>()

    /** The bundle with all its orders. */
    val bundle = MutableLiveData<BundleDetail>()

    /** The order whose consumer is shown. */
    val orders = MutableLiveData<BundleOrder?>()

    /** A message to show when loading failed. */
    val errorMessage = MutableLiveData<String?>()

    /** Results handed over by OrderResultHandler, by its case (consumer cards). */
    val orderStatus = MutableLiveData<Any?>()
    val selectedOrders = MutableLiveData<Any?>()
    val completed = MutableLiveData<Any?>()
    val clicks = MutableLiveData<Any?>()

    /** The stored orders, drawn as consumer cards (ConsumerInfoObserver, case 1). */
    val consumerOrders = MutableLiveData<List<Order>>()

    /** The consumer cards reach the requests below under these names: all are this view model. */
    val repository: ConversationController get() = this
    val analytics: ConversationController get() = this
    val orderRepository: ConversationController get() = this

    /** The bundle's orders as getOrders last read them, by order id. */
    private val cachedOrders = HashMap<Long, Order>()

    /**
     * Reads the bundle's orders back from the database (the orders screen stored them) and
     * publishes the first order, the status and the bundle. The orders endpoint serves only the
     * bundles being picked, whose consumers the picker may see.
     */
    fun getOrders() {
        viewModelScope.launch(Dispatchers.IO) {
            val loaded = (orderService.target as OrderRepository).orderDao.getAllOrders().map { toOrder(it) }
            // Without stored orders there is no consumer to show.
            if (loaded.isEmpty()) return@launch
            for (order in loaded) cachedOrders[order.orderID] = order
            consumerOrders.postValue(loaded)
            val bundleOrders = loaded.map { BundleOrder(it.orderID, it.orderProducts) }
            val itemCount = loaded.sumOf { it.orderProducts?.size ?: 0 }
            val status = BundleStatus(true, Constants.PICKING)
            orders.postValue(bundleOrders.first())
            bundleStatus.postValue(status)
            bundle.postValue(BundleDetail(bundleOrders, itemCount, status))
        }
    }

    /**
     * The analytics details of [order], from what the stored order carries, counting the
     * [orderIds] shown together as merged orders; null for an order getOrders has not read.
     */
    fun setConsumerData(orderIds: ArrayList<Long>, order: BundleOrder?): AmplitudeOrderDetails? {
        val stored = order?.assignedId?.let { cachedOrders[it] } ?: return null
        return AmplitudeOrderDetails(
            null, null, null, stored.branchID, stored.storeName, null, null,
            stored.productCount?.toString(), stored.orderID, maxOf(orderIds.size, 1)
        )
    }

    /** Reports a call to the consumer of [orderId]: [callType] 2 through Twilio, 1 the dialer. */
    fun loadOrderDetails(orderId: Long, status: Int, callType: Int, callback: (Resource<*>) -> Unit) {
        callService.requestCallMade(orderId, status, callType, callback)
    }

    /** Fetches the orders of [bundleId] from the server and hands the result to [callback]. */
    fun trackCheckout(bundleId: Long, callback: (Resource<*>) -> Unit, continuation: Any?) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = (orderService.target as OrderRepository).fetchOrders(bundleId, null)
            withContext(Dispatchers.Main) { callback(result) }
        }
    }

    /** Reports that loading has finished. */
    fun fetchCompleted(callback: (Resource<*>) -> Unit) {
        callback(Resource(Status.SUCCESS, 200, true, null))
    }

    /** Reads the order [orderId] back from the database and hands it over as a list. */
    fun observeOrder(orderId: Long, callback: (Resource<*>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val entity = (orderService.target as OrderRepository).orderDao.loadOrder(orderId)
            val found = if (entity != null) listOf(toOrder(entity)) else emptyList()
            withContext(Dispatchers.Main) { callback(Resource(Status.SUCCESS, 200, found, null)) }
        }
    }
}
