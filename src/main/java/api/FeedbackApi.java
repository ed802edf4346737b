/*
 * Fetches and submits feedback on the same v7/picker/Feedback path: GET returns a
 * FeedbackBodyEntity, and POST sends the request body and returns a ResponseEntity.
 */
package api;

import eu.garlatra.data.entities.FeedbackBodyEntity;
import eu.garlatra.data.entities.ResponseEntity;
import eu.garlatra.domain.requestBodies.MiraToRequestBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface FeedbackApi {
    @GET("v7/picker/Feedback")
    Object getFeedback(Continuation<? super FeedbackBodyEntity> continuation);

    @POST("v7/picker/Feedback")
    Object submitFeedback(@Body MiraToRequestBody miraToRequestBody, Continuation<? super ResponseEntity> continuation);
}
