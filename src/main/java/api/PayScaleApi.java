/*
 * Tells the server that a new pay scale has been seen by posting a PayScaleSeenRequestBody and
 * returning its ResponseEntity.
 */
package api;

import eu.garlatra.data.entities.ResponseEntity;
import eu.garlatra.domain.requestBodies.PayScaleSeenRequestBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayScaleApi {
    @POST("v7/picker/NewPayscaleIsNotified")
    Object markPayScaleSeen(@Body PayScaleSeenRequestBody payScaleSeenRequestBody, Continuation<? super ResponseEntity> continuation);
}
