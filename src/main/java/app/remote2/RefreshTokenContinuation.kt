package app.remote2

import app.location.ObjectWrapper
import app.remote.UserRepository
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
