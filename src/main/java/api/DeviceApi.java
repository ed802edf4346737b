/*
 * Registers the picker's device by posting a RegisterPickerDeviceRequestBody to
 * v7/picker/AddPickerDevice, and the suspend call resolves to a ResponseEntity.
 */
package api;

import eu.garlatra.data.entities.ResponseEntity;
import eu.garlatra.domain.requestBodies.RegisterPickerDeviceRequestBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DeviceApi {
    @POST("v7/picker/AddPickerDevice")
    Object registerDevice(@Body RegisterPickerDeviceRequestBody registerPickerDeviceRequestBody, Continuation<? super ResponseEntity> continuation);
}
