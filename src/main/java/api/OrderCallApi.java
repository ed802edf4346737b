/*
 * Records that a call was made for an order by posting a CallMadedRequestBody and returning the
 * server's ResponseEntity.
 */
package api;

import eu.garlatra.data.entities.ResponseEntity;
import eu.garlatra.domain.requestBodies.CallMadedRequestBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderCallApi {
    @POST("v7/picker/OrderCall")
    Object recordOrderCall(@Body CallMadedRequestBody callMadedRequestBody, Continuation<? super ResponseEntity> continuation);
}
