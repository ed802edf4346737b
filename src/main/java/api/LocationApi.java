/*
 * Sends a location update by posting a SendLocationRequestBody, with the suspend call resolving to
 * the server's ResponseEntity.
 */
package api;

import eu.garlatra.data.entities.ResponseEntity;
import eu.garlatra.domain.requestBodies.SendLocationRequestBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LocationApi {
    @POST("v7/picker/UpdatePickerLocation")
    Object updateLocation(@Body SendLocationRequestBody sendLocationRequestBody, Continuation<? super ResponseEntity> continuation);
}
