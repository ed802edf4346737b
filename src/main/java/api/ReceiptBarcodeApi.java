/*
 * Attaches a receipt barcode to an order by posting an AddReceiptBarcodeRequestBody and returning
 * the server's ResponseEntity.
 */
package api;

import eu.garlatra.data.entities.ResponseEntity;
import eu.garlatra.domain.requestBodies.AddReceiptBarcodeRequestBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReceiptBarcodeApi {
    @POST("v7/orderapi/AddOrderReceiptBarcode")
    Object addReceiptBarcode(@Body AddReceiptBarcodeRequestBody addReceiptBarcodeRequestBody, Continuation<? super ResponseEntity> continuation);
}
