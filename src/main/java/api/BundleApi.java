/*
 * Lists, accepts and declines bundles as suspend calls; accepting passes the bundle ID in the URL
 * query, while declining sends a request body instead.
 */
package api;

import eu.garlatra.data.entities.BundleBodyEntity;
import eu.garlatra.data.entities.ResponseEntity;
import eu.garlatra.domain.requestBodies.BundleDeclineRequestBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BundleApi {
    @POST("v7/orderApi/BundleDecline")
    Object declineBundle(@Body BundleDeclineRequestBody bundleDeclineRequestBody, Continuation<? super ResponseEntity> continuation);

    @GET("v7/orderapi/GetPickerBundlesV2")
    Object getPickerBundles(Continuation<? super BundleBodyEntity> continuation);

    /**
     * A null str drops the bundleID parameter from the URL, because Retrofit omits null query
     * values.
     */
    @GET("v7/orderAPi/AcceptBundle")
    Object acceptBundle(@Query("bundleID") String str, Continuation<? super ResponseEntity> continuation);
}
