/*
 * Calls two chat endpoints through serviceProvider.callApi and turns each reply into a Resource
 * with ErrorMapper. Both methods handle failure the same way: any exception goes first to
 * resultWrapper.retryOnUnauthorized. If that returns true, the same method runs again with the
 * same arguments; otherwise the exception becomes an error Resource.
 */
package app.remote

import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import api.TwilioChatApi
import app.model.resource.Resource
import eu.garlatra.domain.models.OrderChatsresult
import eu.garlatra.domain.models.TwilioChat
import eu.garlatra.domain.requestBodies.CreateConversationRequestBody

class ChatRepository(
    private val resultWrapper: ErrorMapper,
    private val serviceProvider: AuthInterceptor
) {

    suspend fun createConversation(requestBody: CreateConversationRequestBody): Resource<TwilioChat> =
        try {
            val result = serviceProvider.callApi<TwilioChatApi>().createBundleConversations(requestBody)
            ErrorMapper.toResult(
                data = result?.let {
                    TwilioChat(
                        accesstoken = it.accesstoken,
                        orderChatsresult = it.orderChatsresult.map { it1 -> OrderChatsresult(orderID = it1.OrderID, chatID = it1.ChatID) }
                    )
                })
        } catch (exception: Exception) {
            if (resultWrapper.retryOnUnauthorized(exception, serviceProvider))
                // The retry re-enters the whole method, so it looks up the API again and sends the
                // request again.
                createConversation(requestBody)
            else
                ErrorMapper.toErrorResult(exception)
        }

    suspend fun fetchAccessToken(): Resource<String> =
        try {
            val result = serviceProvider.callApi<TwilioChatApi>().getChatAccessToken()
            // The token string is passed on unchanged.
            ErrorMapper.toResult(data = result)
        } catch (exception: Exception) {
            if (resultWrapper.retryOnUnauthorized(exception, serviceProvider))
                fetchAccessToken()
            else
                ErrorMapper.toErrorResult(exception)
        }

}
