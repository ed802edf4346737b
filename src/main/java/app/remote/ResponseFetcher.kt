/*
 * Reports a picker check-in to the server with no request data and returns the reply as a
 * Resource<Response>. On any exception, retryOnUnauthorized decides between checking in again and
 * returning ErrorMapper.toErrorResult.
 */
package app.remote

import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import api.PickerCheckInApi
import eu.garlatra.data.entities.ResponseEntity
import eu.garlatra.domain.models.Response

class ResponseFetcher(
    private val resultFactory: ErrorMapper,
    private val serviceLocator: AuthInterceptor
) {
    suspend fun fetchResponse(): Resource<Response> {
        return try {
            val entity: ResponseEntity? =
                serviceLocator.callApi<PickerCheckInApi>(true).pickerCheckedIn()
            val response = entity?.let {
                Response(it.message, it.success, it.forceUpdate)
            }
            ErrorMapper.toResult(
                message = null,
                response
            )
        } catch (e: Exception) {
            // A retry calls this method afresh, so the new attempt has its own try/catch and may
            // retry again.
            return if (resultFactory.retryOnUnauthorized(e, serviceLocator)) {
                fetchResponse()
            } else ErrorMapper.toErrorResult(e)
        }
    }
}
