/*
 * Fetches the feedback reasons and submits feedback through an authenticated FeedbackApi service,
 * wrapping each outcome in a Resource built by ErrorMapper. Each attempt takes a fresh service
 * from AuthInterceptor and maps the reply onto domain models inside the try block. Any exception
 * goes to ErrorMapper, which either leads to a recursive call with the same arguments or yields
 * the error result.
 */
package app.remote

import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import api.FeedbackApi
import app.model.resource.Resource
import eu.garlatra.domain.models.FeedbackBody
import eu.garlatra.domain.models.Reason
import eu.garlatra.domain.models.Response
import eu.garlatra.domain.requestBodies.MiraToRequestBody

class BundleRepository(private val resultFactory: ErrorMapper, private val serviceProvider: AuthInterceptor)
{
    suspend fun getFeedbackBody(): Resource<FeedbackBody>
    {
        return try
        {
            val service = serviceProvider.callApi(FeedbackApi::class.java, true)
            val response = service.getFeedback()
            // A null response leaves feedbackBody null, so toResult gets null data; otherwise each
            // reason keeps only ID and Name, in server order.
            val feedbackBody = response?.let { body ->
                FeedbackBody(body.reasons.map {
                    Reason(it.ID, it.Name)
                })
            }
            resultFactory.toResult(null, feedbackBody)
        }
        catch (ex: Exception)
        {
            // Repeats the request when the error mapper reports the failure as recoverable
            return if (resultFactory.retryOnUnauthorized(ex, serviceProvider))
                getFeedbackBody()
            else
                resultFactory.toErrorResult(ex)
        }
    }

    suspend fun miraTo(model: MiraToRequestBody): Resource<Response>
    {
        return try
        {
            val service = serviceProvider.callApi(FeedbackApi::class.java, true)
            val response = service.submitFeedback(model)
            // No server message is passed on here, only message, success and forceUpdate copied
            // into Response.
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
            return if (resultFactory.retryOnUnauthorized(ex, serviceProvider))
                miraTo(model)
            else
                resultFactory.toErrorResult(ex)
        }
    }
}
