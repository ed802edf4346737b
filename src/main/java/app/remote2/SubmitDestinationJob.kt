package app.remote2

import app.delegate.TaskHolder
import app.delivery.listeners.OrderCallback
import eu.garlatra.domain.requestBodies.DestinationRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.remote.DestinationRequests

/**
 * Sends the destination request, then passes its result to the callback on the main thread.
 */
class SubmitDestinationJob(
    private val repository: TaskHolder,
    private val requestBody: DestinationRequestBody,
    private val callback: OrderCallback,
) {
    suspend fun run() {
        // Fails with ClassCastException unless api implements DestinationRequests.
        val result = (repository.api as DestinationRequests).sendDestination(requestBody)
        // Main Dispatcher - Thread
        // - call main thread
        withContext(Dispatchers.Main) {
            ActionTarget(callback, result).run()
        }
    }
}
