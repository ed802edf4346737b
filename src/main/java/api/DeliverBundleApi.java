/*
 * Posts a delivery request for a bundle and suspends until the server's reply is converted into a
 * DeliverSequenceEntity.
 */
package api;

import eu.garlatra.data.entities.DeliverSequenceEntity;
import eu.garlatra.domain.requestBodies.DeliverOrderRequestBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DeliverBundleApi {
    @POST("v7/orderapi/DeliverBundle")
    Object deliverBundle(@Body DeliverOrderRequestBody deliverOrderRequestBody, Continuation<? super DeliverSequenceEntity> continuation);
}
