/*
 * Posts a picker check-in with no request body, and the suspend call yields a ResponseEntity.
 */
package api;

import eu.garlatra.data.entities.ResponseEntity;

import kotlin.coroutines.Continuation;
import retrofit2.http.POST;

public interface PickerCheckInApi {
    @POST("v7/picker/PickerCheckedIn")
    Object pickerCheckedIn(Continuation<? super ResponseEntity> continuation);
}
