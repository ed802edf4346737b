/*
 * Sends a destination request body to the server through DestinationApi, copies the reply's
 * message, success and forceUpdate into a Resource, and hands any exception to ErrorMapper.
 */
package app.remote

import api.DestinationApi
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import eu.garlatra.domain.models.Response
import eu.garlatra.domain.requestBodies.DestinationRequestBody

class DestinationRequests(
    private val resultFactory: ErrorMapper,
    private val serviceFactory: AuthInterceptor
) {

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun sendDestination(requestBody: DestinationRequestBody): Resource<Response?> {
        return try {
            val response = serviceFactory.callApi(DestinationApi::class.java, true).atDestination(requestBody)
            resultFactory.toResult(null, response?.run {
                Response(
                    message = message,
                    success = success,
                    forceUpdate = forceUpdate
                )
            })

        } catch (e: Exception) {
            // If ErrorMapper reports the exception as retryable, the whole call runs again with
            // the same body, and that result is returned instead.
            if (resultFactory.retryOnUnauthorized(e, serviceFactory)) {
                sendDestination(requestBody)
            } else resultFactory.toErrorResult(e)
        }
    }

}
