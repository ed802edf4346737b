/*
 * Sends an at-store request via the client's RequestRepository payload and passes the callback and
 * result to Analytics on the main dispatcher.
 */
package app.remote2

import analytics.TaggedWrapper
import app.atstore.AtStoreResultHandler
import app.remote.RequestRepository
import eu.garlatra.domain.requestBodies.AtStoreRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun atStoreCoroutine(
    client: TaggedWrapper,
    requestBody: AtStoreRequestBody,
    callback: AtStoreResultHandler
) {
    // A payload of any other type throws ClassCastException here.
    val requestRepository = client.payload as RequestRepository
    val result = requestRepository.sendAtStoreRequest(requestBody)
    withContext(Dispatchers.Main, Analytics(callback, result))
}
