/*
 * Logs out by sending body through the UserRepository held in target.target. On the main
 * dispatcher it then passes callback and the result to ExitTextAction.
 */
package app.remote2

import app.location.ObjectWrapper
import app.profile.ViewModelAction
import app.remote.UserRepository
import eu.garlatra.domain.requestBodies.LogoutRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun logoutContinuation(
    target: ObjectWrapper,
    body: LogoutRequestBody,
    callback: ViewModelAction,
) {
    val repository = target.target as UserRepository
    val result = repository.logout(body)
    withContext(Dispatchers.Main) { ExitTextAction(callback, result) }
}
