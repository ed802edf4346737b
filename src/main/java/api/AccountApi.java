/*
 * Declares the Retrofit calls for the picker's account: sign-in and token refresh, profile read
 * and edit, sign-out and account deletion. The trailing Continuation on each method makes Retrofit
 * run it as a Kotlin suspend call, and the Object return carries either the parsed result or the
 * coroutine suspension marker. Paths without a leading slash resolve against the client's base
 * URL.
 */
package api;

import eu.garlatra.data.entities.ResponseEntity;
import eu.garlatra.data.entities.TokensEntity;
import eu.garlatra.data.entities.UserEntity;
import eu.garlatra.domain.requestBodies.DeleteAccountRequestBody;
import eu.garlatra.domain.requestBodies.EditUserRequestBody;
import eu.garlatra.domain.requestBodies.LogoutRequestBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AccountApi {
    @POST("v7/identity/delete")
    Object deleteAccount(@Body DeleteAccountRequestBody deleteAccountRequestBody, Continuation<? super ResponseEntity> continuation);

    /**
     * Sends client_id, grant_type and refresh_token as a form-encoded body to the full URL passed
     * in, not to a path fixed here, in the shape of an OAuth 2.0 token request; login below does
     * the same with username and password.
     */
    @FormUrlEncoded
    @Headers("removeAuthorization: true")
    @POST
    Object refreshToken(@Url String str, @Field("client_id") String str2, @Field("grant_type") String str3, @Field("refresh_token") String str4, Continuation<? super TokensEntity> continuation);

    @GET("v7/picker/getuser")
    Object getUser(Continuation<? super UserEntity> continuation);

    @FormUrlEncoded
    @Headers("removeAuthorization: true")
    @POST
    Object login(@Url String str, @Field("client_id") String str2, @Field("username") String str3, @Field("password") String str4, @Field("grant_type") String str5, Continuation<? super TokensEntity> continuation);

    @Headers("removeAuthorization: true")
    @POST("v7/identity/SignOut")
    Object logout(@Body LogoutRequestBody logoutRequestBody, Continuation<? super ResponseEntity> continuation);

    @POST("v7/picker/EditPicker")
    Object editUser(@Body EditUserRequestBody editUserRequestBody, Continuation<? super ResponseEntity> continuation);
}
