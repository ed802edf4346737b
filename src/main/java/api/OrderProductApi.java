/*
 * Changes the products in an order, with one suspend call each for picking, editing price or
 * count, substituting, flagging, adding and removing items, and one for reading manual reasons.
 * Most calls return a ResponseEntity, but editProduct returns an OrderProductBody, so its result
 * carries product data rather than a bare status.
 */
package api;

import eu.garlatra.data.entities.ManualReasonBodyEntity;
import eu.garlatra.data.entities.OrderProductBody;
import eu.garlatra.data.entities.ResponseEntity;
import eu.garlatra.domain.requestBodies.ProductAddRequestBody;
import eu.garlatra.domain.requestBodies.ProductDeleteRequestBody;
import eu.garlatra.domain.requestBodies.ProductEditRequestBody;
import eu.garlatra.domain.requestBodies.ProductPickRequestBody;
import eu.garlatra.domain.requestBodies.ProductSubstituteRequestBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderProductApi {
    /**
     * Shares the pickproduct path with pickProduct: GET here reads the manual reasons, while POST
     * performs the pick.
     */
    @GET("v7/orderapi/pickproduct")
    Object getManualReasons(Continuation<? super ManualReasonBodyEntity> continuation);

    @POST("v7/orderapi/pickproduct")
    Object pickProduct(@Body ProductPickRequestBody productPickRequestBody, Continuation<? super ResponseEntity> continuation);

    @POST("v7/orderapi/ChangePriceOrCount")
    Object editProduct(@Body ProductEditRequestBody productEditRequestBody, Continuation<? super OrderProductBody> continuation);

    @POST("v7/orderapi/Substitute")
    Object substituteProduct(@Body ProductSubstituteRequestBody productSubstituteRequestBody, Continuation<? super ResponseEntity> continuation);

    /**
     * Flags an item with a GET, passing the order product ID as a query parameter instead of a
     * body.
     */
    @GET("v7/orderapi/ItemFlagged")
    Object flagItem(@Query("OrderProductID") long j, Continuation<? super ResponseEntity> continuation);

    @POST("v7/orderapi/AddProductToOrder")
    Object addProduct(@Body ProductAddRequestBody productAddRequestBody, Continuation<? super ResponseEntity> continuation);

    @POST("v7/orderapi/RemoveItem")
    Object removeProduct(@Body ProductDeleteRequestBody productDeleteRequestBody, Continuation<? super ResponseEntity> continuation);
}
