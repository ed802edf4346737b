/*
 * Fetches order dates and pages through orders for a range string; the primitive page is always
 * sent, while a null range is left out of the query.
 */
package api;

import eu.garlatra.data.entities.MyOrderBody;
import eu.garlatra.data.entities.MyOrderDateBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MyOrdersApi {
    @GET("v7/picker/myOrderDates")
    Object getMyOrderDates(Continuation<? super MyOrderDateBody> continuation);

    @GET("v7/picker/MyOrders")
    Object getMyOrders(@Query("range") String str, @Query("page") int i, Continuation<? super MyOrderBody> continuation);
}
