/*
 * Sends a call-made record to the order call API and turns the reply into a Resource<Response>.
 * Any exception is handed to resultFactory.retryOnUnauthorized together with serviceLocator. If it
 * answers true, the send is repeated; otherwise ErrorMapper.toErrorResult builds the failure.
 */
package app.remote

import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import api.OrderCallApi
import eu.garlatra.data.entities.ResponseEntity
import eu.garlatra.domain.models.Response
import eu.garlatra.domain.requestBodies.CallMadedRequestBody

class CallMadeSender(
    private val resultFactory: ErrorMapper,
    private val serviceLocator: AuthInterceptor
) {

    suspend fun sendCallMade(requestBody: CallMadedRequestBody): Resource<Response> {
        return try {
            val res: ResponseEntity? =
                serviceLocator.callApi<OrderCallApi>(true)
                    .recordOrderCall(requestBody)
            // A null entity stays null, so toResult receives a null response rather than a default
            // one.
            val response = res?.let {
                Response(it.message, it.success, it.forceUpdate)
            }
            ErrorMapper.toResult(
                message = null,
                response
            )
        } catch (e: Exception) {
            return if (resultFactory.retryOnUnauthorized(e, serviceLocator)) {
                sendCallMade(requestBody)
            } else ErrorMapper.toErrorResult(e)
        }
    }
}
