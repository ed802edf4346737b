package app.data.remote

import android.support.v4.media.session.PrefsHolder
import app.model.resource.Resource
import auth.TokenManager
import eu.garlatra.data.entities.ErrorBodyEntity
import eu.garlatra.data.net.Custom401Exception
import eu.garlatra.domain.models.Response
import eu.garlatra.domain.models.Status
import json.JsonParser
import retrofit2.HttpException
import session.ExpiryDateUtils
import sync.PermitLock
import sync.PermitLocks
import java.net.SocketTimeoutException

object ErrorMapper{


    val authMutex = PermitLocks.create(1)
    val refreshMutex = PermitLocks.create(1)
    /**
     * This counter is shared by all callers and drops on each refresh that leaves a refresh token;
     * each answered call restores 3. After three refreshes with no call answered, the next one
     * restores 3, resets expiry data and fails.
     */
    var refreshRetries = 3
    fun toErrorResult(e: Exception): Resource<Nothing> {
        return when (e) {
            is HttpException -> {
                // The error body can be read only once, so it is read here and reused.
                val errorBody = e.response()?.errorBody()?.string()
                val message = errorBody?.let {
                    try {
                        JsonParser().fromJson(
                            ErrorBodyEntity::class.java,
                            it
                        ).getErrorMessage()
                    } catch (ex: Exception) {
                        it // fallback to raw string
                    }
                } ?: "Something went wrong"
                Resource(Status.ERROR, e.code(), null, message)
            }
            is Custom401Exception -> {
                Resource(Status.ERROR, 401, null, "")
            }
            is SocketTimeoutException -> {
                // Code -1 separates timeouts from real HTTP codes.
                Resource(Status.ERROR, -1, null, "Timeout")
            }
            else -> {
                Resource(Status.ERROR, 400, null, "Something went wrong")
            }
        }
    }

    fun <T> toResult(data: T?): Resource<T> = toResult(null, data)

    fun <T> toResult(message: String? = null, data: T?): Resource<T> {
        refreshRetries = 3
        if (data == null) return Resource(Status.ERROR, 400, null, "Something went wrong")

        if (data is Response) {
            val response = data as Response
            // Success needs either getSuccess() true or a message equal to "success", ignoring
            // case.
            if (response.success != true && "success" != response.message
                    ?.lowercase()
            ) {
                return Resource(
                    Status.ERROR,
                    400,
                    null,
                    (data as Response).message ?: "Something went wrong"
                )
            }
            return Resource(Status.SUCCESS, 200, data, null)
        }

        // For other entities, a null message counts as success.
        if (message != null && message != "success") {
            return Resource(Status.ERROR, 400, null, message)
        }

        return Resource(Status.SUCCESS, 200, data, null)
    }

    suspend fun retryOnUnauthorized(
        e: Exception,
        api: AuthInterceptor
    ): Boolean {
        (e as? HttpException)?.let {
            // Only HTTP 401 triggers a refresh. Any other failure returns false.
            if (e.code() == 401) {
                return refreshToken(api)
            }
        }
        return false
    }

    suspend fun refreshToken(api: AuthInterceptor): Boolean {
        // If no refresh token is present, fail immediately
        // Get current refresh token from preferences
        val refreshToken = PrefsHolder.sharedPreferences.getString("pref_refresh_token", null)
        if (refreshToken == null) {
            return false
        }

        // Ensure only one token refresh happens at a time
        refreshMutex.acquire()

        return try {
            if (refreshRetries <= 0) {
                refreshRetries = 3
                ExpiryDateUtils.reset(null)
                return false
            }

            TokenManager.refreshTokenFun(api.api)

            // Decrease retry counter after successful refresh attempt
            if (PrefsHolder.sharedPreferences.getString("pref_refresh_token", null) != null) {
                refreshRetries--
                true // Refresh succeeded
            } else {
                false // Refresh failed
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception during refresh → treat as failure
            false
        } finally {
            // Release the refresh mutex only while it is held
            if (Math.max(PermitLock.availablePermits.get(refreshMutex), 0) < 1) refreshMutex.release()
        }
    }
}
