/*
 * Asks for the shopper system version, sending device ID, app version and client ID as query
 * parameters with the removeAuthorization header; any null value is dropped from the URL.
 */
package api;

import eu.garlatra.data.entities.ResponseEntity;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ShopperVersionApi {
    @GET("v7/settings/GetShopperSystemVersion")
    @Headers("removeAuthorization: true")
    Object getShopperSystemVersion(@Query("deviceID") String str, @Query("appVersion") String str2, @Query("client_id") String str3, Continuation<? super ResponseEntity> continuation);
}
