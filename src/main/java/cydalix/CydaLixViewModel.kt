package cydalix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import eu.garlatra.domain.models.ReceiptImage

/** The view model of the delivery receipt screen. */
class CydaLixViewModel() : ViewModel() {
    /** Holds the ReceiptRequests for the bag count and receipt image coroutines. */
    lateinit var repository: core.ReceiptStateRepo

    /** The user (UserRepository). */
    var identityUseCase: app.location.ObjectWrapper? = null

    /** The orders (OrderRepository). */
    var orderService: app.core.TagItemsFlowBinding? = null

    /** The form the DI code builds: the receipt calls' holder gives the ReceiptRequests. */
    constructor(receiptUseCase: app.core.CodeInputBinding, identityUseCase: app.location.ObjectWrapper, orderService: app.core.TagItemsFlowBinding) : this() {
        this.repository = core.ReceiptStateRepo(receiptUseCase.target)
        this.identityUseCase = identityUseCase
        this.orderService = orderService
    }

    /** The uploaded receipt image, posted from the upload's thread. */
    val receiptImage = MutableLiveData<ReceiptImage?>()

    /** The uploaded receipt image, under the name the screen observes. */
    val imageData: MutableLiveData<ReceiptImage?> get() = receiptImage

    /** The order the screen works on. */
    val orderData = MutableLiveData<eu.garlatra.domain.models.Order>()

    /** The stored orders of the bundle. */
    val receiptsData = MutableLiveData<List<eu.garlatra.domain.models.Order>>()

    /** The result of sending the bag count. */
    val validityData = MutableLiveData<app.model.resource.Resource<*>>()

    /** The result of removing a receipt photo. */
    val errorData = MutableLiveData<app.model.resource.Resource<*>>()

    /** Fetches the bundle's orders. */
    val eventSource: OrderEventSource by lazy { OrderEventSource(orderService!!) }

    /** The receipt calls, for the photo upload. */
    val apiClient: app.core.CodeInputBinding by lazy { app.core.CodeInputBinding(repository.api) }
}
