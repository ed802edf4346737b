package app.remote2

import app.location.ObjectWrapper
import app.remote.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AuthResultCallback

internal suspend fun refreshTokenContinuation(
    target: ObjectWrapper,
    email: String,
    token: String,
    callback: AuthResultCallback
) {
    val repository = target.target as UserRepository
    // Sends grant type "refresh_token" with the given token; no password is passed.
    val result = repository.signUp(
        email,
        "YOUR_CLIENT_ID",
        "refresh_token",
        token
    )
    // The result is handed over on the main thread once the request finishes.
    withContext(Dispatchers.Main) { EditInvoiceDetailContinuation(callback, result) }
}

/**
 * The token refresh as a coroutine body (for x0_2.s): asks url for new tokens with refreshToken
 * (a missing one is sent as "null") and hands the result to callback on the main thread.
 */
class RefreshTokenContinuation(
    val target: ObjectWrapper,
    val url: String,
    val refreshToken: String?,
    val callback: AuthResultCallback,
    val completion: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        refreshTokenContinuation(target, url, refreshToken.toString(), callback)
    }
}
