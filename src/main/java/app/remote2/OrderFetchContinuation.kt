package app.remote2

import app.core.CodeInputBinding
import app.handlers.ResultHandler
import app.remote.ReceiptRequests
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.data.remote.OrderCallback
import app.model.resource.Resource
import eu.garlatra.domain.models.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun orderFetchContinuation(
    target: CodeInputBinding,
    orderId: Int?,
    qrId: Long,
    url: String,
    callback: ResultHandler,
) {
    // The binding's target must be ReceiptRequests, otherwise the cast throws.
    val repository = target.target as ReceiptRequests
    // orderId may be null; it is passed through unchanged.
    val result = repository.saveReceiptImage(orderId, qrId, url)
    withContext(Dispatchers.Main) { ShutterStatusAction(callback, result) }
}

/**
 * orderFetchContinuation in the form the receipt upload starts: a successful save hands its
 * result text to callback; a failed one reports nothing. The trailing continuation is unused
 * (null).
 */
class OrderFetchContinuation(
    private val target: CodeInputBinding,
    private val orderId: Int?,
    private val qrId: Long,
    private val url: String,
    private val callback: OrderCallback,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        orderFetchContinuation(target, orderId, qrId, url) { result: Resource<*> ->
            if (result.status == Status.SUCCESS) {
                callback.onReceiptsFetched(listOfNotNull(result.data as String?).toMutableList())
            }
        }
}
