/*
 * Updates an order's receipt data by adding bags, adding an adjustment or deleting a receipt
 * image.
 */
package api;

import eu.garlatra.data.entities.ResponseEntity;
import eu.garlatra.domain.requestBodies.AddBagsRequestBody;
import eu.garlatra.domain.requestBodies.ReceiptImageRequestBody;
import eu.garlatra.domain.requestBodies.ReceiptSendRequestBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.POST;

public interface ReceiptApi {
    @POST("v7/orderapi/AddBags")
    Object addBags(@Body AddBagsRequestBody addBagsRequestBody, Continuation<? super ResponseEntity> continuation);

    @POST("v7/orderApi/AddAdjustment")
    Object addAdjustment(@Body ReceiptSendRequestBody receiptSendRequestBody, Continuation<? super ResponseEntity> continuation);

    @HTTP(hasBody = true, method = "DELETE", path = "v7/orderapi/ReceiptImage")
    Object deleteReceiptImage(@Body ReceiptImageRequestBody receiptImageRequestBody, Continuation<? super ResponseEntity> continuation);
}
