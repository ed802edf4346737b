package deliveries

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.TagItemsFlowBinding
import app.delegate.DelegateAdapter
import app.remote.OrderRepository
import app.remote2.OrderBundleParams
import app.remote2.RepositoryCallAdapter
import app.remote2.fetchAmplitudeOrderDetailsTask
import app.support.util.toOrder
import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.BundleOrderData
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.Status
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * The delivery screen's view model (DeliveryActivity's): the orders to deliver, read back from the
 * database, the one being delivered, and their analytics details.
 */
class DeliveryViewModel(
    /** The orders (OrderRepository). */
    @JvmField val orderService: TagItemsFlowBinding,
    /** Reports the calls made to the consumer (CallMadeSender). */
    @JvmField val callService: DelegateAdapter,
    /** The orders' analytics details (AmplitudeOrderDetailsRepository). */
    @JvmField val amplitudeService: c_2,
    /** The bundle timeline (FetchTimelineUseCase). */
    @JvmField val timelineCall: RepositoryCallAdapter
) : ViewModel() {

    /** The order being delivered. */
    val currentOrder = MutableLiveData<Order>()

    /** The bundle's orders for the map. */
    val orderData = MutableLiveData<BundleOrderData>()

    /** Set when the delivered order has been completed. */
    val orderCompleted = MutableLiveData<Boolean>()

    /** The analytics details of each order, by order id, as loaded by getOrders. */
    private val details = ConcurrentHashMap<Long, AmplitudeOrderDetails>()

    /** The analytics details of [order], once getOrders has loaded them. */
    fun getData(order: Order?): AmplitudeOrderDetails? = order?.let { details[it.orderID] }

    /**
     * Reads the orders back from the database and makes the first one current; the current order
     * comes first, so the screen has it when the map is shown for the orders.
     */
    fun getOrders() {
        viewModelScope.launch(Dispatchers.IO) {
            val orders = (orderService.target as OrderRepository).orderDao.getAllOrders().map { toOrder(it) }
            for (order in orders) loadDetails(order.orderID)
            orders.firstOrNull()?.let { currentOrder.postValue(it) }
            orderData.postValue(BundleOrderData(orders))
        }
    }

    /**
     * Reloads the analytics details of [params]' orderId, the next one to deliver. The screen has
     * already made that order current and shown it on the map; posting it as current again would
     * put the order's details in the map's place.
     */
    fun orderCompleted(params: OrderBundleParams) {
        val orderId = params.orderId ?: return
        viewModelScope.launch(Dispatchers.IO) { loadDetails(orderId) }
    }

    private suspend fun loadDetails(orderId: Long) {
        fetchAmplitudeOrderDetailsTask(amplitudeService, orderId) { result ->
            val data = result.data as AmplitudeOrderDetails?
            if (result.status == Status.SUCCESS && data != null) details[orderId] = data
        }
    }
}
