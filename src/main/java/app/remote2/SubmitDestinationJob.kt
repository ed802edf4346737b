/*
 * Sends a destination request and passes the result with the order callback to ActionTarget on the
 * main dispatcher. The job is a suspending function of CoroutineScope, so it can be launched
 * directly, with invoke delegating to run.
 */
package app.remote2

import app.delegate.TaskHolder
import app.delivery.listeners.OrderCallback
import eu.garlatra.domain.requestBodies.DestinationRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.remote.DestinationRequests

class SubmitDestinationJob(
    private val repository: TaskHolder,
    private val requestBody: DestinationRequestBody,
    private val callback: OrderCallback,
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(repository: TaskHolder, requestBody: DestinationRequestBody, callback: OrderCallback, continuation: Continuation<*>?) : this(repository, requestBody, callback)

    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        // The request goes through repository.state, not an api property as in the other jobs, and
        // the cast throws if state is not DestinationRequests.
        val result = (repository.state as DestinationRequests).sendDestination(requestBody)
        // Main Dispatcher - Thread
        // - call main thread
        withContext(Dispatchers.Main) {
            ActionTarget(callback, result).run()
        }
    }
}
