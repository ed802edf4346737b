/*
 * Sends a forgot-password request through the repository's api and forwards the result to
 * ForgotPasswordCallbackJob with the given forwarder, on the main dispatcher. The class doubles as
 * a suspending function of CoroutineScope so it can be launched directly, with invoke delegating
 * to run.
 */
package app.remote2

import eu.garlatra.domain.requestBodies.ForgotPasswordRequestBody
import app.forgotpassword.ForgotPasswordStateForwarder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import password.StateRepository
import app.remote.PasswordUseCase

class ForgotPasswordJob(
    private val repository: StateRepository,
    private val requestBody: ForgotPasswordRequestBody,
    private val callback: ForgotPasswordStateForwarder
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(repository: StateRepository, requestBody: ForgotPasswordRequestBody, callback: ForgotPasswordStateForwarder, continuation: Continuation<*>?) : this(repository, requestBody, callback)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The cast to PasswordUseCase throws ClassCastException if the api is another type, and
        // then the forwarder is never called.
        val result = (repository.api as PasswordUseCase)
            .forgotPassword(requestBody)

        withContext(Dispatchers.Main) {
            // Main thread = UI Thread
            ForgotPasswordCallbackJob(callback, result).run()
        }

    }
}
