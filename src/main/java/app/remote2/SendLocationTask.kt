/*
 * Sends the location body through the SendLocationCall behind the ChatViewRef's repository, then
 * passes the callback and result to resultCallbackContinuation on the main dispatcher.
 */
package app.remote2

import app.domain.ChatViewRef
import app.model.resource.Resource
import app.remote.SendLocationCall
import eu.garlatra.domain.requestBodies.SendLocationRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendLocationTask(service: ChatViewRef, body: SendLocationRequestBody, callback: (Resource<*>) -> Unit) {
    val call = service.repository as SendLocationCall
    val result = call.sendLocation(body)
    withContext(Dispatchers.Main) {
        resultCallbackContinuation(callback, result)
    }
}
