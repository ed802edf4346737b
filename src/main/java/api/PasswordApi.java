/*
 * Starts and completes a password reset, and both requests carry the removeAuthorization header. A
 * Unit result means no response body is parsed, so success or failure shows only in whether the
 * suspend call returns or throws.
 */
package api;

import eu.garlatra.domain.requestBodies.ForgotPasswordRequestBody;
import eu.garlatra.domain.requestBodies.ResetPasswordRequestBody;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PasswordApi {
    @Headers("removeAuthorization: true")
    @POST("v7/picker/ForgotPassword2")
    Object forgotPassword(@Body ForgotPasswordRequestBody forgotPasswordRequestBody, Continuation<? super Unit> continuation);

    @Headers("removeAuthorization: true")
    @POST("v7/identity/ResetPassword")
    Object resetPassword(@Body ResetPasswordRequestBody resetPasswordRequestBody, Continuation<? super Unit> continuation);
}
