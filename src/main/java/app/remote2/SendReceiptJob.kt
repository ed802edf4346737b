/*
 * Sends a receipt through the receipt repository's api and hands the result to EmptyStringCallback
 * with the forwarder, on the main dispatcher. As a suspending function of CoroutineScope the job
 * can be launched as is; invoke ignores the scope and calls run.
 */
package app.remote2

import core.ReceiptStateRepo
import eu.garlatra.domain.requestBodies.ReceiptSendRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.receipt.listeners.ReceiptEventForwarder
import app.remote.ReceiptRequests

class SendReceiptJob(
    private val repository: ReceiptStateRepo,
    private val requestBody: ReceiptSendRequestBody,
    private val callback: ReceiptEventForwarder
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(repository: ReceiptStateRepo, requestBody: ReceiptSendRequestBody, callback: ReceiptEventForwarder, continuation: Continuation<*>?) : this(repository, requestBody, callback)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // A failed cast to ReceiptRequests throws before the main-thread switch, so the forwarder
        // is never reached.
        val result = (repository.api as ReceiptRequests)
            .sendReceipt(requestBody)

        withContext(Dispatchers.Main) {
            // Main Thread = UI Thread
            EmptyStringCallback(callback, result).run()
        }
    }
}
