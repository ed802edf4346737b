package app.picker.orders2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.TagItemsFlowBinding
import app.delegate.TaskHolder
import app.model.resource.Resource
import app.remote.OrderProductRepository
import app.remote2.GetOrderCoroutine
import app.remote2.OrderProductLoadCoroutine
import app.remote2.ProductPickWorker
import eu.garlatra.domain.models.Status
import eu.garlatra.domain.requestBodies.ProductPickRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the product details screen: loads the order and its product, and picks, flags or
 * removes the product. A successful flag goes to its own LiveData, a failed one to
 * errorLiveData; a pick's result goes to pickLiveData (ProductPickWorker, forwarder kind 3).
 */
class OrderDetailsViewModel(
    val orderService: TagItemsFlowBinding,
    /** The order product repository. */
    val repository: TaskHolder,
) : ViewModel() {

    /** The orders' analytics details repository, which the DI code passes first. */
    var amplitudeService: io.sentry.internal.debugmeta.c_2? = null

    constructor(amplitudeService: io.sentry.internal.debugmeta.c_2, repository: TaskHolder, orderService: TagItemsFlowBinding) : this(orderService, repository) {
        this.amplitudeService = amplitudeService
    }

    val errorLiveData = MutableLiveData<Resource<*>>()
    val pickLiveData = MutableLiveData<Resource<*>>()
    val flagLiveData = MutableLiveData<Resource<*>>()
    val substituteLiveData = MutableLiveData<Resource<*>>()

    /** The loaded order and product, and the other results the screen's forwarder passes on. */
    val orderResult = MutableLiveData<Resource<*>>()
    val statusResult = MutableLiveData<Resource<*>>()
    val resultData = MutableLiveData<Any?>()
    val orderProductResult = MutableLiveData<Resource<*>>()

    /** The result of removing the product (ObjectDelegate.confirmDelete hands it to statusResult). */
    val removeLiveData get() = statusResult

    private var orderProductsJob: Job? = null

    fun loadOrder(orderId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            GetOrderCoroutine(orderService, orderId) { orderResult.value = it }.invoke()
        }
    }

    /**
     * Loads the order's analytics details (saved by the order screen) for the product's events;
     * they reach resultData. The product itself is loaded once the order is there.
     */
    fun loadOrderProducts(orderId: Long) {
        orderProductsJob = viewModelScope.launch(Dispatchers.IO) {
            app.remote2.loadOrderTask(amplitudeService!!, orderId) { ViewModelEventForwarder(this@OrderDetailsViewModel, 2).invoke(it) }
        }
    }

    fun cancelOrderProductsJob() {
        orderProductsJob?.cancel()
    }

    /**
     * Picks the product ([pick] true) or takes the pick back, with the manual reason and its note
     * when the barcode could not be scanned; pickMethod 1 is a scanned barcode.
     */
    fun pickProduct(orderProductId: Long, note: String?, barcode: String?, pick: Boolean, manualReasonId: Int?, mergedOrdersCount: Int?) {
        val body = ProductPickRequestBody(orderProductId, note, barcode, manualReasonId, if (barcode != null) 1 else 0)
        viewModelScope.launch(Dispatchers.IO) {
            ProductPickWorker(repository, body, orderProductId, pick, ViewModelEventForwarder(this@OrderDetailsViewModel, 3)).invoke()
        }
    }

    /** Flags the product, or takes a flag back when [isFlagged]. */
    fun flagProduct(orderProductId: Long, isFlagged: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = (repository.state as OrderProductRepository).cancelProduct(orderProductId, isFlagged)
            withContext(Dispatchers.Main) { deliver(result, flagLiveData) }
        }
    }

    private fun deliver(result: Resource<*>, target: MutableLiveData<Resource<*>>) {
        if (result.status == Status.SUCCESS) target.value = result else errorLiveData.value = result
    }
}
