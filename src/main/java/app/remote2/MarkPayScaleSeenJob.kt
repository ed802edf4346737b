/*
 * Reports through the repository's api that the pay scale was seen, then passes the result with
 * the callback to PayScaleSeenCallbackJob on the main dispatcher. Being a suspending function of
 * CoroutineScope, the job can be given to launch directly; invoke ignores the scope and runs the
 * request.
 */
package app.remote2

import core.StateHolder
import eu.garlatra.domain.requestBodies.PayScaleSeenRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.orders.ViewModelCallback
import app.remote.PayScaleSeenSender

class MarkPayScaleSeenJob(
    private val repository: StateHolder,
    private val requestBody: PayScaleSeenRequestBody,
    private val callback: (app.model.resource.Resource<*>) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(repository: StateHolder, requestBody: PayScaleSeenRequestBody, callback: (app.model.resource.Resource<*>) -> Unit, continuation: Continuation<*>?) : this(repository, requestBody, callback)

    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        // Only the callback is moved to Main; this request runs on whatever dispatcher the
        // launching coroutine uses.
        val result = (repository.api as PayScaleSeenSender)
            .sendPayScaleSeen(requestBody)
        withContext(Dispatchers.Main) {
            // Main thread = UI Thread
            PayScaleSeenCallbackJob(callback, result).run()
        }
    }
}
