/*
 * Reacts to an ApiResult. A 401 code logs the user out and clears data through SessionCleaner. Any
 * other code requests a new access token from the v7/Twilio/AccessToken endpoint, and the response
 * goes to a callback built from the same context and phone number.
 */
package app.permission

import android.content.Context
import android.support.v4.media.session.b_2
import app.model.ApiResult
import app.network.ApiService
import okhttp3.OkHttpClient
import okhttp3.Request

class AccessTokenCallback(
    private val context: Context,
    private val phoneNumber: String,
) : (ApiResult) -> Unit {
    override fun invoke(res: ApiResult) {
        when (res.code) {
            401 -> SessionCleaner.logoutAndClearData(context)

            else -> {
                // enqueue runs the request asynchronously, so invoke returns before any token
                // arrives.
                OkHttpClient().newCall(
                    Request.Builder()
                        .url("https://" + ApiService.baseUrl + "v7/Twilio/AccessToken")
                        .addHeader("Authorization", "Bearer  " +
                                b_2.b.getString("pref_access_token", null))
                        .build()
                ).enqueue(io.sentry.internal.debugmeta.c_2(context, phoneNumber))
            }
        }
    }
}
