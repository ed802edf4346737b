/*
 * Wraps account calls on AccountApi so each one returns a Resource. A call gets a service from
 * apiClient.callApi and maps the reply into a domain model for resultFactory.toResult; any
 * Exception goes to resultFactory.toErrorResult. The methods that pass true to callApi are exactly
 * the ones whose catch asks resultFactory.retryOnUnauthorized. editUser and getCurrentUser share a
 * JSON copy of the user stored under "user_data" in b_2.b.
 */
package app.remote

import android.support.v4.media.session.b_2
import api.AccountApi
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import eu.garlatra.domain.models.AuthResponse
import eu.garlatra.domain.models.Response
import eu.garlatra.domain.models.Tokens
import eu.garlatra.domain.models.User
import eu.garlatra.domain.requestBodies.DeleteAccountRequestBody
import eu.garlatra.domain.requestBodies.EditUserRequestBody
import eu.garlatra.domain.requestBodies.LogoutRequestBody
import json.JsonParser
import retrofit2.HttpException
import util.ExpiryDateUtils
import java.net.HttpURLConnection

/**
 * No state is kept between calls, because every method asks apiClient for a fresh service, so the
 * methods need no set calling order.
 */
class UserRepository(
    val resultFactory: ErrorMapper,
    val apiClient: AuthInterceptor,
) {
    /**
     * Delete user account.
     *
     * @param deleteAccountRequestBody Request body of the account deletion.
     * @return Response of the account deletion.
     */
    suspend fun deleteAccount(deleteAccountRequestBody: DeleteAccountRequestBody): Resource<Response> {
        val result =
            try {
                val service = apiClient.callApi(AccountApi::class.java, true)

                // A null reply skips the mapping, and toResult then receives null.
                service.deleteAccount(deleteAccountRequestBody)?.let {
                    Response(
                        message = it.message,
                        success = it.success,
                        forceUpdate = it.forceUpdate,
                    )
                }
            } catch (throwable: Exception) {
                // When retryOnUnauthorized returns true, the method calls itself with the same
                // body. How often this repeats depends only on what retryOnUnauthorized returns.
                return if (resultFactory.retryOnUnauthorized(
                        throwable,
                        apiClient,
                    )
                ) {
                    deleteAccount(deleteAccountRequestBody)
                } else {
                    resultFactory.toErrorResult(throwable)
                }
            }

        return resultFactory.toResult(result)
    }

    suspend fun editUser(editUserRequestBody: EditUserRequestBody): Resource<Response> {
        val result =
            try {
                // Update the locally cached user before sending the change
                val sharedPref = b_2.b
                // getString falls back to null when the key is absent, and the safe calls below
                // skip the field updates whenever cachedUser is null.
                var cachedUser = JsonParser().fromJson(User::class.java, sharedPref.getString("user_data", null))
                cachedUser?.haveOwnVehicle = editUserRequestBody.haveOwnVehicle
                cachedUser?.autoSubmitInvoice = editUserRequestBody.autoSubmitInvoice
                // The cache is written before the request is sent. A failed or rejected edit
                // therefore still leaves the two changed fields stored, and each retry through the
                // recursive call writes them again.
                var jsonUserData = JsonParser().toJson(cachedUser);
                b_2.b.edit().apply() {
                    putString("user_data", jsonUserData)
                    apply();
                }
                val service = apiClient.callApi(AccountApi::class.java, true)
                service.editUser(editUserRequestBody)?.let {
                    Response(
                        message = it.message,
                        success = it.success,
                        forceUpdate = it.forceUpdate,
                    )
                }
            } catch (throwable: Exception) {
                return if (resultFactory.retryOnUnauthorized(
                        throwable,
                        apiClient,
                    )
                ) {
                    editUser(editUserRequestBody)
                } else {
                    resultFactory.toErrorResult(throwable)
                }
            }

        return resultFactory.toResult(result)
    }

    suspend fun login(
        email: String,
        password: String,
        deviceId: String,
        deviceName: String,
        fcmToken: String,
    ): Resource<AuthResponse> {
        val result =
            try {
                val service = apiClient.callApi(AccountApi::class.java, false)

                // Unlike the calls above, this uses let without a null check, so the reply is
                // taken as non-null and its access_token and refresh_token become the Tokens.
                service.login(email, password, deviceId, deviceName, fcmToken).let {
                    AuthResponse(
                            Tokens(
                                accessToken = it.access_token,
                                refreshToken = it.refresh_token,
                            ),
                        it.message,
                    )
                }
            } catch (throwable: Exception) {
                // A 401 reply triggers handleUnauthorized with null, and the error is still mapped
                // and returned, with no retry.
                if (throwable is HttpException && throwable.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    ExpiryDateUtils.handleUnauthorized(null)
                }

                return resultFactory.toErrorResult(throwable)
            }

        return resultFactory.toResult(result)
    }

    /**
     * Get current user.
     *
     * @return User's information.
     */
    suspend fun getCurrentUser(): Resource<User?> {
        val result =
            try {
                val service = apiClient.callApi(AccountApi::class.java, true)

                // If getUser returns null, toUser is skipped and toResult receives null.
                service.getUser()?.toUser()
            } catch (throwable: Exception) {
                return if (resultFactory.retryOnUnauthorized(
                        throwable,
                        apiClient,
                    )
                ) {
                    // Fall back to the locally cached user
                    val sharedPref = b_2.b
                    // When retryOnUnauthorized returns true, the request is not repeated. Instead,
                    // whatever is stored under "user_data", such as the copy editUser wrote, is
                    // returned through toResult as an ordinary result.
                    var cachedUser = JsonParser().fromJson(User::class.java, sharedPref.getString("user_data", null))
                    resultFactory.toResult(cachedUser)
                } else {
                    resultFactory.toErrorResult(throwable)
                }
            }

        return resultFactory.toResult(result)
    }

    suspend fun logout(logoutRequestBody: LogoutRequestBody): Resource<Response> {
        val result =
            try {
                // Logout passes false and has no retry, so every failure, an HTTP 401 included,
                // goes straight to toErrorResult.
                val service = apiClient.callApi(AccountApi::class.java, false)

                service.logout(logoutRequestBody)?.let {
                    Response(
                        message = it.message,
                        success = it.success,
                        forceUpdate = it.forceUpdate,
                    )
                }
            } catch (throwable: Exception) {
                return resultFactory.toErrorResult(throwable)
            }

        return resultFactory.toResult(result)
    }

    suspend fun signUp(
        refreshToken: String,
        clientId: String,
        clientSecret: String,
        grantType: String,
    ): Resource<AuthResponse> {
        val result =
            try {
                val service = apiClient.callApi(AccountApi::class.java, false)

                // The four arguments go to service.refreshToken, and the returned pair maps into
                // Tokens exactly as in login.
                service.refreshToken(refreshToken, clientId, clientSecret, grantType).let {
                    AuthResponse(
                            Tokens(
                                accessToken = it.access_token,
                                refreshToken = it.refresh_token,
                            ),
                        it.message,
                    )
                }
            } catch (throwable: Exception) {
                // As in login, handleUnauthorized(null) runs first on a 401, and then the error is
                // mapped without a retry.
                if (throwable is HttpException && throwable.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    ExpiryDateUtils.handleUnauthorized(null)
                }

                return resultFactory.toErrorResult(throwable)
            }

        return resultFactory.toResult(result)
    }
}
