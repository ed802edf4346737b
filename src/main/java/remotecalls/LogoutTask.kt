package remotecalls

import app.location.ObjectWrapper
import app.profile.ViewModelAction
import app.remote2.logoutContinuation
import eu.garlatra.domain.requestBodies.LogoutRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The sign-out request in the form the launch call sites use: signs out on the server through the
 * UserRepository in [repository] and hands the result to [callback]; the trailing continuation is
 * unused (null).
 */
class LogoutTask(
    private val repository: ObjectWrapper,
    private val body: LogoutRequestBody,
    private val callback: ViewModelAction,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = logoutContinuation(repository, body, callback)
}
