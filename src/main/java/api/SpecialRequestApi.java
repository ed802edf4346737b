/*
 * Marks a consumer's special request as seen by posting a ConsumerRequestRequestBody and returning
 * the server's ResponseEntity.
 */
package api;

import eu.garlatra.data.entities.ResponseEntity;
import eu.garlatra.domain.requestBodies.ConsumerRequestRequestBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SpecialRequestApi {
    @POST("v7/orderApi/SeenSpecialRequest")
    Object seenSpecialRequest(@Body ConsumerRequestRequestBody consumerRequestRequestBody, Continuation<? super ResponseEntity> continuation);
}
