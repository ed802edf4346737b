/*
 * Sends picking-related requests through PickingApi, one suspend method per endpoint, all with the
 * same shape: get the API from AuthInterceptor, call one endpoint, map the reply into a domain
 * object and wrap it with ErrorMapper.toResult. Any exception goes to retryOnUnauthorized; true
 * makes the method call itself with the same body, false returns toErrorResult.
 * sendChangeNotifyMeOnDemand also rewrites the cached user stored under "user_data" in
 * b_2.sharedPreferences.
 */
package app.remote

import common.UnitValue
import api.PickingApi
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import android.support.v4.media.session.b_2
import androidx.core.content.edit
import json.JsonParser
import eu.garlatra.domain.models.RequestBundleResponse
import eu.garlatra.domain.models.Response
import eu.garlatra.domain.models.User
import eu.garlatra.domain.requestBodies.AtStoreRequestBody
import eu.garlatra.domain.requestBodies.ChangeNotifyMeOnDemandRequestBody
import eu.garlatra.domain.requestBodies.PickingEndRequestBody
import eu.garlatra.domain.requestBodies.RequestBundleRequestBody
import eu.garlatra.domain.requestBodies.StartPickingRequestBody
import javax.inject.Inject

class RequestRepository @Inject constructor(
    private val resultFactory: ErrorMapper,
    private val serviceProvider: AuthInterceptor
) {

    suspend fun sendAtStoreRequest(body: AtStoreRequestBody): Resource<Response?> {
        try {
            val response = serviceProvider.callApi(PickingApi::class.java, true)
                .markAtStore(body)
            // A null reply gives toResult null data; otherwise only message, success and
            // forceUpdate are copied into Response.
            return resultFactory.toResult(data = response?.let {
                Response(
                    it.message,
                    it.success,
                    it.forceUpdate
                )
            })
        } catch (exc: Exception) {
            if (!resultFactory.retryOnUnauthorized(exc, serviceProvider)) {
                return resultFactory.toErrorResult(exc)
            }
        }
        // Reached only when retryOnUnauthorized returned true; the request is sent again from
        // scratch with the same body.
        return sendAtStoreRequest(body)
    }

    suspend fun sendChangeNotifyMeOnDemand(
        body: ChangeNotifyMeOnDemandRequestBody
    ): Resource<Response?> {
        try {
            val response = serviceProvider.callApi(PickingApi::class.java, true)
                .setOnDemandNotifications(body)
            // The preference update runs only after setOnDemandNotifications returns without
            // throwing, so a failed call leaves the stored user unchanged.
            val user = JsonParser().fromJson(
                User::class.java,
                b_2.sharedPreferences.getString("user_data", null)
            )
            // If no user could be read, the safe call skips the flag update.
            user?.onDemandNotificationsEnabled = body.isAllowed
            val userSetting = JsonParser().toJson(user)
            // The user is written back under the same "user_data" key it was read from, so later
            // reads of that key see the new isAllowed value.
            b_2.sharedPreferences.edit {
                putString("user_data", userSetting)
            }
            return resultFactory.toResult(
                data = response?.let {
                    Response(
                        it.message,
                        it.success,
                        it.forceUpdate
                    )
                }
            )
        } catch (exc: Exception) {
            if (!resultFactory.retryOnUnauthorized(exc, serviceProvider)) {
                return resultFactory.toErrorResult(exc)
            }
        }
        return sendChangeNotifyMeOnDemand(body)
    }

    suspend fun sendPickingEnd(body: PickingEndRequestBody): Resource<UnitValue?> {
        try {
            val response = serviceProvider.callApi(PickingApi::class.java, true)
                .addPickingEndDate(body)
            // The reply is passed through unchanged, with no mapping step.
            return resultFactory.toResult(data = response)
        } catch (exc: Exception) {
            if (!resultFactory.retryOnUnauthorized(exc, serviceProvider)) {
                return resultFactory.toErrorResult(exc)
            }
        }
        return sendPickingEnd(body)
    }

    suspend fun sendRequestBundle(
        body: RequestBundleRequestBody
    ): Resource<RequestBundleResponse?> {
        try {
            val response = serviceProvider.callApi(PickingApi::class.java, true)
                .requestBundle(body)
            // RequestBundleResponse keeps only successMessage and message from the reply.
            return resultFactory.toResult(
                data = response?.let {
                    RequestBundleResponse(
                        it.successMessage,
                        it.message
                    )
                }
            )
        } catch (exc: Exception) {
            if (!resultFactory.retryOnUnauthorized(exc, serviceProvider)) {
                return resultFactory.toErrorResult(exc)
            }
        }
        return sendRequestBundle(body)
    }

    suspend fun sendStartPicking(body: StartPickingRequestBody): Resource<Response?> {
        try {
            val response = serviceProvider.callApi(PickingApi::class.java, true)
                .startPicking(body)
            return resultFactory.toResult(data = response?.let {
                Response(
                    it.message,
                    it.success,
                    it.forceUpdate
                )
            })
        } catch (exc: Exception) {
            if (!resultFactory.retryOnUnauthorized(exc, serviceProvider)) {
                return resultFactory.toErrorResult(exc)
            }
        }
        // Same retry path as the other methods: the request is repeated with the same body
        // whenever retryOnUnauthorized returns true.
        return sendStartPicking(body)
    }
}
