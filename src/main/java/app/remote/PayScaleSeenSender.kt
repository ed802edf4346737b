/*
 * Tells the pay scale API that a pay scale was seen and wraps its reply in a Resource<Response>,
 * copying message, success and forceUpdate from the entity. On any exception, retryOnUnauthorized
 * decides between resending the same requestBody and returning ErrorMapper.toErrorResult.
 */
package app.remote

import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import api.PayScaleApi
import eu.garlatra.data.entities.ResponseEntity
import eu.garlatra.domain.models.Response
import eu.garlatra.domain.requestBodies.PayScaleSeenRequestBody

class PayScaleSeenSender(
    private val resultFactory: ErrorMapper,
    private val serviceLocator: AuthInterceptor
) {

    suspend fun sendPayScaleSeen(requestBody: PayScaleSeenRequestBody): Resource<Response> {
        return try {
            val entity: ResponseEntity? =
                serviceLocator.callApi<PayScaleApi>(true)
                    .markPayScaleSeen(requestBody)
            val response = entity?.let {
                Response(it.message, it.success, it.forceUpdate)
            }
            ErrorMapper.toResult(
                message = null,
                response
            )
        } catch (e: Exception) {
            // Only the retry check goes through the resultFactory instance; results are built
            // through ErrorMapper's own toResult and toErrorResult.
            return if (resultFactory.retryOnUnauthorized(e, serviceLocator)) {
                sendPayScaleSeen(requestBody)
            } else ErrorMapper.toErrorResult(e)
        }
    }
}
