/*
 * Asks the version API whether the given app build on the given device is current, and wraps the
 * answer in a Resource. The reply is copied into a domain Response. Any exception goes to the
 * error mapper, which either signals that the whole call should be repeated or turns the exception
 * into an error result.
 */
package app.remote

import api.ShopperVersionApi
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import eu.garlatra.domain.models.Response

class CheckAppVersionUseCase(
    private val resultFactory: ErrorMapper,
    private val serviceProvider: AuthInterceptor
) {
    suspend fun checkAppVersion(
        appId: String,
        appVersion: String,
        device: String
    ): Resource<Response?> {
        return try {
            val response =
                serviceProvider.callApi(ShopperVersionApi::class.java, false).getShopperSystemVersion(
                    appId,
                    appVersion,
                    device
                )
            // A null response is passed on as null data rather than treated as a failure;
            // forceUpdate is carried over.
            resultFactory.toResult(data = response?.let {
                Response(
                    message = it.message,
                    success = it.success,
                    forceUpdate = it.forceUpdate
                )
            })
        } catch (e: Exception) {
            // When the mapper returns true, the same request is issued again recursively, and the
            // repeated call's outcome becomes this call's result.
            if (resultFactory.retryOnUnauthorized(e, serviceProvider)) {
                checkAppVersion(appId, appVersion, device)
            } else {
                resultFactory.toErrorResult(e)
            }
        }
    }
}
