package app.order.ui2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.TagItemsFlowBinding
import app.delegate.TaskHolder
import app.model.resource.Resource
import app.remote2.GetOrderCoroutine
import app.remote2.GetOrdersByIdsCoroutine
import app.remote2.OrderBundleParams
import app.remote2.RepositoryCallAdapter
import app.remote2.loadOrderTask
import app.remote2.persistOrderTask
import eu.garlatra.domain.models.Order
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import loaders.OrderLoadCallback

/**
 * The order screen's view model: the bundle's orders, the current order, the orders' analytics
 * details and the bundle timeline, each delivered through its LiveData.
 */
class OrderRepository(
    orderService: TagItemsFlowBinding,
    val amplitudeService: c_2,
    timelineCall: RepositoryCallAdapter,
    /** The order product repository, for picking, flagging and editing products. */
    val taskHolder: TaskHolder,
) : ViewModel() {

    val ordersLiveData = MutableLiveData<Resource<*>>()
    val flaggedLiveData = MutableLiveData<Resource<*>>()
    val detailsLiveData = MutableLiveData<Resource<*>>()
    val timelineLiveData = MutableLiveData<Resource<*>>()
    val statusLiveData = MutableLiveData<Resource<*>>()
    val productsLiveData = MutableLiveData<Order>()

    var currentOrder: Order? = null

    /** Loads the bundle's orders from the server. */
    val repository = OrderListLoader(viewModelScope, orderService)

    /** Loads the bundle timeline of an order. */
    val bundleLoader = timelineCall

    /** Reads one order back from the database. */
    val orderLoader = OrderLoader(viewModelScope, orderService)

    val orderUpdater get() = orderLoader

    fun loadOrderDetails(orderId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            loadOrderTask(amplitudeService, orderId, OrderLiveDataDispatcher(this@OrderRepository, 2))
        }
    }

    fun persistAmplitudeDetails(orderId: Long, mergedOrdersCount: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            persistOrderTask(amplitudeService, orderId, mergedOrdersCount)
        }
    }

    fun reloadOrder(orderId: Long) {
        orderLoader.loadOrder(orderId, OrderLoadCallback(this, orderId, 4))
    }

    class OrderListLoader(private val scope: CoroutineScope, private val orderService: TagItemsFlowBinding) {
        var job: Job? = null

        /** Fetches the orders of [bundleId]; with [ids], only those orders. */
        fun fetchOrders(bundleId: Long, callback: (Resource<*>) -> Unit, ids: ArrayList<Long>?) {
            job = scope.launch(Dispatchers.IO) {
                GetOrdersByIdsCoroutine(ids?.let { ArrayList<Number>(it) }, orderService, bundleId, callback).invoke()
            }
        }
    }

    class OrderLoader(private val scope: CoroutineScope, private val orderService: TagItemsFlowBinding) {
        var job: Job? = null

        fun loadOrder(orderId: Long, callback: (Resource<*>) -> Unit) {
            job = scope.launch(Dispatchers.IO) {
                GetOrderCoroutine(orderService, orderId, callback).invoke()
            }
        }
    }
}
