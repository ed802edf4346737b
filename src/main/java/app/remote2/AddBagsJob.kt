/*
 * Sends an add-bags request for a user and bag count through the receipt repository's api, then
 * passes the result to AddBagsCallbackJob on the main dispatcher. The job is itself a suspending
 * function of CoroutineScope, so it can be handed straight to a launch call; invoke ignores the
 * scope and just calls run.
 */
package app.remote2

import core.ReceiptStateRepo
import eu.garlatra.domain.requestBodies.AddBagsRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import cydalix.CydaLixEventLambda
import app.remote.ReceiptRequests

class AddBagsJob(
    private val repository: ReceiptStateRepo,
    private val userId: Long,
    private val count: Int,
    private val requestBody: AddBagsRequestBody,
    private val callback: CydaLixEventLambda,
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(repository: ReceiptStateRepo, userId: Long, count: Int, requestBody: AddBagsRequestBody, callback: CydaLixEventLambda, continuation: Continuation<*>?) : this(repository, userId, count, requestBody, callback)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // If repository.api is not a ReceiptRequests, this cast throws ClassCastException and no
        // callback runs.
        val result = (repository.api as ReceiptRequests)
            .addBags(userId, count, requestBody)
        withContext(Dispatchers.Main) {
            // Main Thread = UI Thread
            AddBagsCallbackJob(callback, result).run()
        }
    }
}
