/*
 * Asks the user api to delete the account, then hands the result to DeleteAccountCallbackJob on
 * the main dispatcher. As a suspending function of CoroutineScope, the job can be passed directly
 * to launch; invoke ignores its scope argument.
 */
package app.remote2

import account.RepositoryWrapper
import eu.garlatra.domain.requestBodies.DeleteAccountRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.profile.ViewModelAction
import app.remote.UserRepository

class DeleteAccountJob(
    private val repository: RepositoryWrapper,
    private val callback: ViewModelAction,
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(repository: RepositoryWrapper, callback: ViewModelAction, continuation: Continuation<*>?) : this(repository, callback)

    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        // The request body is built with no arguments on every run, so the job carries no request
        // data of its own.
        val requestBody = DeleteAccountRequestBody()
        val result = (repository.api as UserRepository).deleteAccount(requestBody)
        withContext(Dispatchers.Main) {
            // Main thread
            DeleteAccountCallbackJob(callback, result).run()
        }
    }
}
