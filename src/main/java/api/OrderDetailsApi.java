/*
 * Fetches details for one order, always sending the primitive long as the orderID query parameter.
 */
package api;

import eu.garlatra.data.entities.AmplitudeOrderDetailsBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OrderDetailsApi {
    @GET("v7/orderapi/GetAmplitudeOrderDetails")
    Object getOrderDetails(@Query("orderID") long j, Continuation<? super AmplitudeOrderDetailsBody> continuation);
}
