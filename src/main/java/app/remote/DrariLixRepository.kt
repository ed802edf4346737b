/*
 * Saves and reads card details through an authenticated DrariLixApi service, wrapping each outcome
 * in a Resource built by ErrorMapper. Each attempt takes a fresh service from AuthInterceptor and
 * maps the reply inside the try block. Any exception goes to ErrorMapper, which either leads to a
 * recursive call with the same arguments or yields the error result.
 */
package app.remote

import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import api.DrariLixApi
import app.model.resource.Resource
import eu.garlatra.domain.models.DrariLixResponse
import eu.garlatra.domain.models.Response
import eu.garlatra.domain.requestBodies.AddDrariLixRequestBody

class DrariLixRepository(private val resultFactory: ErrorMapper, private val serviceProvider: AuthInterceptor)
{
    suspend fun addDrariLix(model: AddDrariLixRequestBody): Resource<Response>
    {
        return try
        {
            val service = serviceProvider.callApi(DrariLixApi::class.java, true)
            // Adding a card goes through updateDrariLix. A null response gives success with null
            // data.
            val response = service.updateDrariLix(model)
            resultFactory.toResult(
                null,
                response?.let {
                    Response(
                        it.message,
                        it.success,
                        it.forceUpdate
                    )
                }
            )
        }
        catch (ex: Exception)
        {
            // A retry calls addDrariLix again with the same request body, so the update request is
            // sent a second time.
            return if (resultFactory.retryOnUnauthorized(ex, serviceProvider))
                addDrariLix(model)
            else
                resultFactory.toErrorResult(ex)
        }
    }

    suspend fun getDrariLix(): Resource<DrariLixResponse>
    {
        return try
        {
            val service = serviceProvider.callApi(DrariLixApi::class.java, true)
            val response = service.getDrariLix()
            // Only LastDigits, ExpiryDate and Cvv are copied from response.data. The response is
            // read without null checks, so any exception raised here takes the same catch path as
            // a failed request.
            val drariLixModel = DrariLixResponse(
                response.data.LastDigits,
                response.data.ExpiryDate,
                response.data.Cvv
            )
            // The server message travels with the card model, unlike addDrariLix, which passes
            // null.
            resultFactory.toResult(response.message, drariLixModel)
        }
        catch (ex: Exception)
        {
            return if (resultFactory.retryOnUnauthorized(ex, serviceProvider))
                getDrariLix()
            else
                resultFactory.toErrorResult(ex)
        }
    }
}
