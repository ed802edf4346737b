/*
 * Sends a location update through LocationApi and wraps the reply as a Resource. On any exception
 * it uses the same ErrorMapper retry-or-error handling.
 */
package app.remote

import api.LocationApi
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import eu.garlatra.domain.models.Response
import eu.garlatra.domain.requestBodies.SendLocationRequestBody

class SendLocationCall(private val resultFactory: ErrorMapper, private val apiClient: AuthInterceptor) {

    suspend fun sendLocation(requestBody: SendLocationRequestBody): Resource<Response> {

        try {

            val result = (apiClient.callApi(LocationApi::class.java, true) as LocationApi).updateLocation(requestBody);

            // A null reply is passed on as null data instead of a Response.
            return resultFactory.toResult(data = result?.let { Response(it.message, it.success, it.forceUpdate) })
        } catch (e: Exception) {

            when (resultFactory.retryOnUnauthorized(e, apiClient)) {
                true -> return sendLocation(requestBody)
                false -> return resultFactory.toErrorResult(e)
            }
        }

    }

}
