/*
 * Asks the receipt repository's api to remove a receipt image, identified by user id and count,
 * then delivers the result to callbackRef through InvokeCallbackJob2 on the main dispatcher. As a
 * suspending function of CoroutineScope, the job can be launched as is; invoke ignores the scope.
 */
package app.remote2

import core.ReceiptStateRepo
import eu.garlatra.domain.requestBodies.ReceiptImageRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.remote.ReceiptRequests
import app.model.resource.Resource

class UploadReceiptImageJob(
    private val repository: ReceiptStateRepo,
    private val userId: Long,
    private val count: Int,
    private val callbackRef: (Resource<*>) -> Unit,

) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(repository: ReceiptStateRepo, userId: Long, count: Int, callbackRef: (Resource<*>) -> Unit, continuation: Continuation<*>?) : this(repository, userId, count, callbackRef)

    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        val result = (repository.api as ReceiptRequests)
            .removeReceiptImage(ReceiptImageRequestBody(userId, count, null))
        withContext(Dispatchers.Main) {
            // Main Thread - UI
            InvokeCallbackJob2(callbackRef, result).run()
        }
    }
}
