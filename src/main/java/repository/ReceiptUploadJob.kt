package repository

import app.model.resource.Resource
import app.remote.ReceiptRequests
import core.ReceiptStateRepo
import eu.garlatra.domain.requestBodies.ReceiptImageRequestBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Removes the receipt photo [imageId] of order [orderId] through the repository's ReceiptRequests;
 * the result reaches [callback] on the main thread.
 */
class ReceiptUploadJob(
    private val repository: ReceiptStateRepo,
    private val orderId: Long,
    private val imageId: Int,
    private val callback: (Resource<*>) -> Any?,
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(repository: ReceiptStateRepo, orderId: Long, imageId: Int, callback: (Resource<*>) -> Any?, continuation: Continuation<*>?) :
        this(repository, orderId, imageId, callback)

    override suspend fun invoke(scope: CoroutineScope) {
        val result = (repository.api as ReceiptRequests).removeReceiptImage(ReceiptImageRequestBody(orderId, imageId, null))
        withContext(Dispatchers.Main) { callback(result) }
    }
}
