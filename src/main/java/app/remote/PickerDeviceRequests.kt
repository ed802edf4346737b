/*
 * Registers a picker device through DeviceApi and wraps the reply in a Resource. ErrorMapper
 * either converts a failure into an error result or asks for the same registration to be repeated.
 */
package app.remote

import api.DeviceApi
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import eu.garlatra.domain.models.Response
import eu.garlatra.domain.requestBodies.RegisterPickerDeviceRequestBody

class PickerDeviceRequests(
    private val resultFactory: ErrorMapper,
    private val serviceFactory: AuthInterceptor
) {

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun registerPickerDevice(requestBody: RegisterPickerDeviceRequestBody): Resource<Response?> {
        return try {
            val response = serviceFactory.callApi(DeviceApi::class.java, true).registerDevice(requestBody)
            // A null reply reaches toResult as null rather than as an empty Response.
            resultFactory.toResult(null, response?.run {
                Response(
                    message = message,
                    success = success,
                    forceUpdate = forceUpdate
                )
            })

        } catch (e: Exception) {
            // A retry goes back through registerPickerDevice with the identical body, so its
            // outcome replaces this one.
            if (resultFactory.retryOnUnauthorized(e, serviceFactory)) {
                registerPickerDevice(requestBody)
            } else resultFactory.toErrorResult(e)
        }
    }
}
