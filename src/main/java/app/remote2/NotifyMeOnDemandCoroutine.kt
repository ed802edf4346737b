/*
 * Sends a change-notify-me-on-demand request through the client's RequestRepository payload and
 * delivers the result to the callback via shopResultDispatcher on the main dispatcher.
 */
package app.remote2

import analytics.TaggedWrapper
import app.model.resource.Resource
import app.remote.RequestRepository
import eu.garlatra.domain.requestBodies.ChangeNotifyMeOnDemandRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun notifyMeOnDemandCoroutine(
    client: TaggedWrapper,
    requestBody: ChangeNotifyMeOnDemandRequestBody,
    callback: (Resource<*>) -> Unit
) {
    // The cast throws ClassCastException if the payload is of another type.
    val repository = client.payload as RequestRepository
    val result = repository.sendChangeNotifyMeOnDemand(requestBody)
    withContext(Dispatchers.Main) { shopResultDispatcher(callback, result) }
}
