/*
 * Logs in through the UserRepository held in target.target, then hands callback and the result to
 * LoginAction on the main dispatcher.
 */
package app.remote2

import app.location.ObjectWrapper
import app.remote.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AuthResultCallback

internal suspend fun loginContinuation(
    target: ObjectWrapper,
    email: String,
    username: String,
    password: String,
    callback: AuthResultCallback
) {
    val repository = target.target as UserRepository
    // The client id and the grant type "password" are fixed here; only email, username and
    // password come from the caller.
    val result = repository.login(
        email,
        "YOUR_CLIENT_ID",
        username,
        password,
        "password"
    )
    withContext(Dispatchers.Main) { LoginAction(callback, result) }
}
