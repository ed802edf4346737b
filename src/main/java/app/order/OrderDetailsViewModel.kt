package app.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.WrapperList
import app.callbacks.DispatchLambda
import app.model.resource.Resource
import app.remote.RequestRepository
import app.remote2.PickingEndWorker
import eu.garlatra.domain.requestBodies.PickingEndRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** View model of the picked-products tab: tells the server when picking of a bundle ends. */
class OrderDetailsViewModel(private val requestRepository: RequestRepository) : ViewModel() {
    /** The form the DI code builds: a TaggedWrapper whose payload is the RequestRepository. */
    constructor(sharedState: analytics.TaggedWrapper) : this(sharedState.payload as RequestRepository)

    /** The receipt calls (ReceiptRequests), for uploading receipt photos. */
    lateinit var apiClient: app.core.CodeInputBinding

    /** The identity calls, for refreshing an expired token before an upload. */
    lateinit var identityUseCase: app.location.ObjectWrapper

    /** The form id 30 builds: the receipt calls, the identity calls and the RequestRepository's wrapper. */
    constructor(
        apiClient: app.core.CodeInputBinding,
        identityUseCase: app.location.ObjectWrapper,
        sharedState: analytics.TaggedWrapper
    ) : this(sharedState) {
        this.apiClient = apiClient
        this.identityUseCase = identityUseCase
    }

    /** Results of changes to the order, which refresh the tab's buttons. */
    val orderEvent = MutableLiveData<Resource<*>>()

    /** The result of ending the picking; DispatchLambda 15 sets it as liveData. */
    val orderFinalizeEvent = MutableLiveData<Resource<*>>()
    val liveData get() = orderFinalizeEvent

    fun pickingEnd(bundleId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            PickingEndWorker(WrapperList(requestRepository), PickingEndRequestBody(bundleId), DispatchLambda(15, this@OrderDetailsViewModel)).invoke()
        }
    }
}
