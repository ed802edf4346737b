/*
 * Covers the picking session: marking arrival at the store, starting picking, recording the
 * picking end date, requesting a bundle and switching on-demand notifications on or off. Each call
 * posts a request body. addPickingEndDate resolves to Unit, so its response body is not parsed,
 * while requestBundle returns a RequestBundleEntity and the remaining calls return a
 * ResponseEntity.
 */
package api;

import eu.garlatra.data.entities.RequestBundleEntity;
import eu.garlatra.data.entities.ResponseEntity;
import eu.garlatra.domain.requestBodies.AtStoreRequestBody;
import eu.garlatra.domain.requestBodies.ChangeNotifyMeOnDemandRequestBody;
import eu.garlatra.domain.requestBodies.PickingEndRequestBody;
import eu.garlatra.domain.requestBodies.RequestBundleRequestBody;
import eu.garlatra.domain.requestBodies.StartPickingRequestBody;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PickingApi {
    @POST("v7/picker/AddPickingEndDate")
    Object addPickingEndDate(@Body PickingEndRequestBody pickingEndRequestBody, Continuation<? super Unit> continuation);

    @POST("v7/orderapi/AtStore")
    Object markAtStore(@Body AtStoreRequestBody atStoreRequestBody, Continuation<? super ResponseEntity> continuation);

    @POST("v7/orderapi/StartPicking")
    Object startPicking(@Body StartPickingRequestBody startPickingRequestBody, Continuation<? super ResponseEntity> continuation);

    @POST("v7/picker/SetOnDemandNotificationsEnabled")
    Object setOnDemandNotifications(@Body ChangeNotifyMeOnDemandRequestBody changeNotifyMeOnDemandRequestBody, Continuation<? super ResponseEntity> continuation);

    @POST("v7/orderApi/RequestBundle")
    Object requestBundle(@Body RequestBundleRequestBody requestBundleRequestBody, Continuation<? super RequestBundleEntity> continuation);
}
