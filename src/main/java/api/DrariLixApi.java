/*
 * Reads and updates one server resource: both methods target v7/picker/FireCardInfo, and only the
 * HTTP method decides whether the call fetches a DrariLixResponseEntity or posts an
 * AddDrariLixRequestBody.
 */
package api;

import eu.garlatra.data.entities.DrariLixResponseEntity;
import eu.garlatra.data.entities.ResponseEntity;
import eu.garlatra.domain.requestBodies.AddDrariLixRequestBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface DrariLixApi {
    @GET("v7/picker/FireCardInfo")
    Object getDrariLix(Continuation<? super DrariLixResponseEntity> continuation);

    @POST("v7/picker/FireCardInfo")
    Object updateDrariLix(@Body AddDrariLixRequestBody addDrariLixRequestBody, Continuation<? super ResponseEntity> continuation);
}
