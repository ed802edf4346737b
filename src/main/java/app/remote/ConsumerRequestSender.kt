/*
 * Reports a consumer special request to the server as seen, then marks the same order locally
 * through orderDao, and returns the reply as a Resource<Response>. On any exception,
 * retryOnUnauthorized chooses between sending again and returning ErrorMapper.toErrorResult.
 */
package app.remote

import app.data.dao.OrderDao
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import api.SpecialRequestApi
import eu.garlatra.data.entities.ResponseEntity
import eu.garlatra.domain.models.Response
import eu.garlatra.domain.requestBodies.ConsumerRequestRequestBody

class ConsumerRequestSender(
    private val serviceLocator: AuthInterceptor,
    private val resultFactory: ErrorMapper,
    private val orderDao: OrderDao
) {
    suspend fun sendConsumerRequest(requestBody: ConsumerRequestRequestBody)
            : Resource<Response> {
        return try {
            val entity: ResponseEntity? =
                serviceLocator.callApi<SpecialRequestApi>(true)
                    .seenSpecialRequest(requestBody)
            // This runs only after the API call has returned without throwing. If this DAO call
            // throws, the catch may repeat the API call as well.
            orderDao.markSpecialRequestSeen(requestBody.orderID)
            val response = entity?.let {
                Response(it.message, it.success, it.forceUpdate)
            }
            ErrorMapper.toResult(
                message = null,
                response
            )
        } catch (e: Exception) {
            return if (resultFactory.retryOnUnauthorized(e, serviceLocator)) {
                sendConsumerRequest(requestBody)
            } else ErrorMapper.toErrorResult(e)
        }
    }
}
