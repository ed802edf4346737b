package app.remote2

import app.core.CodeInputBinding
import app.handlers.ResultHandler
import app.remote.ReceiptRequests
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
