/*
 * Reports arrival at a destination by posting a DestinationRequestBody through the client's
 * configured converter and returns the server's ResponseEntity.
 */
package api;

import eu.garlatra.data.entities.ResponseEntity;
import eu.garlatra.domain.requestBodies.DestinationRequestBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DestinationApi {
    @POST("v7/orderapi/AtDestination")
    Object atDestination(@Body DestinationRequestBody destinationRequestBody, Continuation<? super ResponseEntity> continuation);
}
