/*
 * Builds a reset-password request from an email, code and new password, sends it through the
 * repository's api, and passes the result with the forwarder to LiveDataObserver on the main
 * dispatcher. The job is a suspending function of CoroutineScope, so launch can take it directly,
 * with invoke calling run.
 */
package app.remote2

import eu.garlatra.domain.requestBodies.ResetPasswordRequestBody
import app.forgotpassword.ForgotPasswordStateForwarder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import password.StateRepository
import app.remote.PasswordUseCase

class ResetPasswordJob(
    private val repository: StateRepository,
    private val email: String,
    private val code: String,
    private val password: String,
    private val callback: ForgotPasswordStateForwarder,
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(repository: StateRepository, email: String, code: String, password: String, callback: ForgotPasswordStateForwarder, continuation: Continuation<*>?) : this(repository, email, code, password, callback)

    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        val result = (repository.api as PasswordUseCase)
            .resetPassword(
                ResetPasswordRequestBody(email, password, code, "YOUR_CLIENT_ID")
            )

        withContext(Dispatchers.Main) {
            // Main(UI) Thread
            LiveDataObserver(callback, result).run()
        }
    }
}
