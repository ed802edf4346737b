/*
 * Sends a banking info change through the PickerBankingApi client from AuthInterceptor and wraps
 * the reply's message, success and forceUpdate as a Resource. Any exception, including a failed
 * cast of the client, goes to ErrorMapper, which chooses between a retry and an error result.
 */
package app.remote

import api.PickerBankingApi
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import eu.garlatra.domain.models.Response
import eu.garlatra.domain.requestBodies.BankingInfoRequestBody

class BankingInfoCall(private val resultFactory: ErrorMapper, private val apiClient: AuthInterceptor) {

    suspend fun fetchBankingInfo(requestBody: BankingInfoRequestBody): Resource<Response> {

        try {

            val result = (apiClient.callApi(PickerBankingApi::class.java, true) as PickerBankingApi).changeBankInfo(requestBody);

            return resultFactory.toResult(data = Response(result.message, result.success, result.forceUpdate))
        } catch (e: Exception) {

            when (resultFactory.retryOnUnauthorized(e, apiClient)) {
                // Retries with the same body, and repeats for as long as retryOnUnauthorized keeps
                // returning true.
                true -> return fetchBankingInfo(requestBody)
                false -> return resultFactory.toErrorResult(e)
            }
        }

    }

}
