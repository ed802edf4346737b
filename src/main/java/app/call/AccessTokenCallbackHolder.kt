package app.call

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.b_2
import app.location.ObjectWrapper
import app.permission.AccessTokenCallback
import app.permission.CallManager
import app.permission.SessionCleaner
import app.remote2.refreshTokenContinuation
import config.ApiConfig
import eu.garlatra.domain.models.Status
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import session.ExpiryDateUtils
import unnamed.AuthResultCallback

/**
 * Receives the reply of the Twilio access-token request (v7/Twilio/AccessToken). A token (the
 * body, without its quotes) is kept in CallManager and the call to phoneNumber is placed on the
 * main thread. A 401 refreshes the session through resourceHolder and asks again
 * (AccessTokenCallback); without a resourceHolder it signs the user out. When no token can be
 * had, the call screen is closed.
 */
open class AccessTokenCallbackHolder(
    val resourceHolder: ObjectWrapper?,
    val context: Context,
    val phoneNumber: String
) : Callback {

    override fun onResponse(call: Call, response: Response) {
        val body = response.body?.string()
        when {
            response.code == 401 && resourceHolder != null -> refreshAndRetry(resourceHolder)
            response.code == 401 -> SessionCleaner.logoutAndClearData(context)
            response.isSuccessful && body != null -> Handler(Looper.getMainLooper()).post {
                CallManager.accessToken = body.replace("\"", "")
                CallManager.placeCall(context, phoneNumber)
            }
            else -> closeCallScreen()
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        closeCallScreen()
    }

    private fun refreshAndRetry(holder: ObjectWrapper) {
        val url = "https://" + ApiConfig.baseHost + "connect/token"
        val refreshToken = b_2.b.getString("pref_refresh_token", null).toString()
        val retry = AccessTokenCallback(context, phoneNumber)
        CoroutineScope(Dispatchers.IO).launch {
            refreshTokenContinuation(holder, url, refreshToken, AuthResultCallback { result ->
                if (result.status == Status.SUCCESS) {
                    ExpiryDateUtils.saveTokens(result.data?.tokens)
                }
                retry(result)
            })
        }
    }

    private fun closeCallScreen() {
        Handler(Looper.getMainLooper()).post {
            CallManager.endCall(context)
            (CallManager.voiceActivityRef?.delegate as? android.app.Activity)?.finish()
        }
    }
}
