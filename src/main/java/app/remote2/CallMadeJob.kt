package app.remote2

import delegate.Repository
import eu.garlatra.domain.requestBodies.CallMadedRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.remote.CallMadeSender
import app.model.resource.Resource

class CallMadeJob(
    private val repository: Repository,
    private val requestBody: CallMadedRequestBody,
    private val callbackRef: (Resource<*>) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(repository: Repository, requestBody: CallMadedRequestBody, callbackRef: (Resource<*>) -> Unit, continuation: Continuation<*>?) : this(repository, requestBody, callbackRef)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * The callback is invoked once per run, after the request returns.
     */
    suspend fun run() {
        // Cast fails with ClassCastException if api is not a CallMadeSender.
        val result = (repository.delegate as CallMadeSender)
            .sendCallMade(requestBody)

        withContext(Dispatchers.Main) { // change thread to main thread
            // Any code below this line runs on main(UI) thread
            InvokeCallbackJob(callbackRef, result).run()
        }
    }
}
