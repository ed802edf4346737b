package app.location

import android.support.v4.media.session.sharedPreferences
import app.auth.RefreshTokenCallback
import app.config.ImageLoader
import app.model.resource.Resource
import app.permission.SessionCleaner
import app.remote2.RefreshTokenContinuation
import eu.garlatra.domain.models.Status
import eu.garlatra.picker.location.DetectedActivitiesIntentService
import qc.N_2
import qc.x0_2
import unnamed.CallbackAdapter

/**
 * A handler for authentication errors that can either attempt to refresh the user's token or log the user out.
 *
 * @param  service The DetectedActivitiesIntentService instance associated with the error handler.
 * @param  mode    The mode of error handling. 0 for refreshing the token, any other value for logging out.
 */
class AuthErrorHandler(val service: DetectedActivitiesIntentService, val mode: Int) : (Resource<*>) -> Unit {
    /**
     * Invoked when a Resource object is received.
     *
     * @param res The Resource object that was received.
     */
    override fun invoke(res: Resource<*>) {
        // Only an error carrying HTTP code 401 is handled; any other status or code is ignored in
        // every mode.
        if (res.status == Status.ERROR && res.code == 401) {
            when (mode) {
                0 -> {
                    val identityUseCase = service.repository!!

                    // A failed refresh falls back to logging the user out.
                    val refreshTokenCallback = RefreshTokenCallback(identityUseCase, AuthErrorHandler(service, 1))
                    // The path is appended straight after the host, so baseHost must already end
                    // with a slash.
                    val url = "https://" + ImageLoader.baseHost + "connect/token"
                    // The refresh token is passed on even when none is stored and this reads null.
                    val refreshToken = sharedPreferences.getString("pref_refresh_token", null)

                    x0_2.s(
                        x0_2.b(N_2.c),
                        null,
                        null,
                        RefreshTokenContinuation(identityUseCase, url, refreshToken, CallbackAdapter(refreshTokenCallback, 1), null),
                        3
                    )
                }
                else -> {
                    // Every mode other than 0 logs out, including the fallback handler created
                    // with mode 1.
                    SessionCleaner.logoutAndClearData(service.applicationContext)
                }
            }
        }
    }
}
