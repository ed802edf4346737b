package app.receipt.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.CodeInputBinding
import app.location.ObjectWrapper
import app.model.resource.Resource
import app.remote.AmplitudeOrderDetailsRepository
import app.remote2.OrderBundleParams
import app.remote2.SendReceiptJob
import app.remote2.UploadReceiptImageJob
import core.ReceiptStateRepo
import app.remote.ReceiptRequests
import app.remote2.loadOrderTask
import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.ReceiptImage
import eu.garlatra.domain.requestBodies.ReceiptSendRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model of the order receipt screen (ReceiptActivity): the order's analytics details,
 * its timeline, the receipt amount submission, and the upload and removal of receipt photos.
 */
class ReceiptViewModel(
    /** The receipt calls (ReceiptRequests); job is the last one started from the screen. */
    @JvmField val context: CodeInputBinding,
    /** The identity calls, for refreshing an expired token before an upload. */
    @JvmField val identityUseCase: ObjectWrapper,
    /** Holds the AmplitudeOrderDetailsRepository in b. */
    amplitudeService: io.sentry.internal.debugmeta.c_2,
    /** Holds the FetchTimelineUseCase. */
    timelineCall: app.remote2.RepositoryCallAdapter
) : ViewModel() {

    /** The receipt calls, under the name the photo upload uses. */
    val apiClient: CodeInputBinding get() = context

    /** The order's analytics details. */
    val resultEvent = MutableLiveData<AmplitudeOrderDetails>()
    val receiptsState: MutableLiveData<AmplitudeOrderDetails> get() = resultEvent

    /** The order's timeline (a list of TimeLine). */
    val stateEvent = MutableLiveData<Resource<Unit>>()
    val bagRequiredEvent: MutableLiveData<Resource<Unit>> get() = stateEvent

    /** The result of removing a receipt photo. */
    val errorEvent = MutableLiveData<Resource<Unit>>()
    val loadingEvent: MutableLiveData<Resource<Unit>> get() = errorEvent

    /** The result of submitting the receipt amount. */
    val lastInputEvent = MutableLiveData<Resource<Unit>>()

    /** The uploaded receipt photo; a failed upload carries the error text as its message. */
    val uploadState = MutableLiveData<ReceiptImage>()
    val submitLoadingEvent: MutableLiveData<ReceiptImage> get() = uploadState

    val receiptsRequest = DetailsRequest(amplitudeService)
    val ordersRequest = timelineCall
    val submitRequest = context

    /** Sends the receipt amount; repeated marks an amount entered twice after a mismatch. */
    fun submitPrice(orderId: Long, price: Double, repeated: Boolean) {
        context.job = CoroutineScope(Dispatchers.IO).launch {
            SendReceiptJob(ReceiptStateRepo(context.target), ReceiptSendRequestBody(orderId, price, repeated), ReceiptEventForwarder(this@ReceiptViewModel, 3)).run()
        }
    }

    /** Loads the order's analytics details (loadOrderTask); job is the running load. */
    class DetailsRequest(private val service: io.sentry.internal.debugmeta.c_2) {
        var job: Job? = null

        fun load(orderId: Long, callback: (Any) -> Unit) {
            job = CoroutineScope(Dispatchers.IO).launch { loadOrderTask(service, orderId, callback) }
        }
    }
}

/** Removes the receipt photo [receiptId] of the order (UploadReceiptImageJob); the result reaches [callback] on the main thread. */
suspend fun CodeInputBinding.deleteReceiptImage(orderId: Long, receiptId: Int, callback: (Any) -> Unit) =
    UploadReceiptImageJob(ReceiptStateRepo(target), orderId, receiptId, callback).run()
