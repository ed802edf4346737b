/*
 * Sends forgot-password and reset-password requests through the password API and reports the
 * outcome as a Resource. Both methods follow one pattern. A successful call yields a success
 * result. An exception either makes the method call itself again, when the mapper allows it, or is
 * mapped to an error result.
 */
package app.remote

import api.PasswordApi
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import eu.garlatra.domain.requestBodies.ForgotPasswordRequestBody
import eu.garlatra.domain.requestBodies.ResetPasswordRequestBody

class PasswordUseCase(
    private val resultFactory: ErrorMapper,
    private val serviceProvider: AuthInterceptor
) {
    suspend fun forgotPassword(requestBody: ForgotPasswordRequestBody): Resource<Unit> {
        return try {
            serviceProvider.callApi(PasswordApi::class.java, false).forgotPassword(requestBody)
            // The API reply is discarded, so a success carries only Unit.
            resultFactory.toResult(data = Unit)
        } catch (e: Exception) {
            if (resultFactory.retryOnUnauthorized(e, serviceProvider)) {
                forgotPassword(requestBody)
            } else {
                resultFactory.toErrorResult(e)
            }
        }
    }

    suspend fun resetPassword(requestBody: ResetPasswordRequestBody): Resource<Unit> {
        return try {
            val result =
                serviceProvider.callApi(PasswordApi::class.java, false).resetPassword(requestBody)
            // Unlike forgotPassword, this passes the API's return value straight into the result.
            resultFactory.toResult(data = result)
        } catch (e: Exception) {
            if (resultFactory.retryOnUnauthorized(e, serviceProvider)) {
                resetPassword(requestBody)
            } else {
                resultFactory.toErrorResult(e)
            }
        }
    }
}
