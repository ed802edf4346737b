/*
 * Loads a bundle's orders and reports progress on them, posting barcode scan status changes and
 * order completion as request bodies.
 */
package api;

import eu.garlatra.data.entities.OrderBody;
import eu.garlatra.data.entities.ResponseEntity;
import eu.garlatra.domain.requestBodies.ChangeBarcodeStatusRequestBody;
import eu.garlatra.domain.requestBodies.OrderCompleteRequestBody;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderApi {
    @POST("v7/orderApi/ChangeBarcodeScanStatus")
    Object changeBarcodeScanStatus(@Body ChangeBarcodeStatusRequestBody changeBarcodeStatusRequestBody, Continuation<? super ResponseEntity> continuation);

    @POST("v7/orderapi/OrderCompleted")
    Object completeOrder(@Body OrderCompleteRequestBody orderCompleteRequestBody, Continuation<? super ResponseEntity> continuation);

    /**
     * Retrofit repeats orderIDs once per list element, so ["5", "9"] yields orderIDs=5&orderIDs=9,
     * and an empty list adds no orderIDs parameter at all.
     */
    @GET("v7/orderapi/getbundleordersV2")
    Object getBundleOrders(@Query("BundleID") long j, @Query("orderIDs") List<String> list, Continuation<? super OrderBody> continuation);
}
