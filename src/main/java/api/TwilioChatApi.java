/*
 * Sets up Twilio chat by creating conversations for a bundle and fetching a chat access token. The
 * token arrives as a String, so the client's converters decide how the body becomes that String.
 */
package api;

import eu.garlatra.data.entities.TwilioChatEntity;
import eu.garlatra.domain.requestBodies.CreateConversationRequestBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface TwilioChatApi {
    @POST("v7/Twilio/CreateBundleConversations")
    Object createBundleConversations(@Body CreateConversationRequestBody createConversationRequestBody, Continuation<? super TwilioChatEntity> continuation);

    @GET("v7/Twilio/ChatAccessToken")
    Object getChatAccessToken(Continuation<? super String> continuation);
}
