/*
 * Sends a picking-end request through the RequestRepository held in the wrapper's orderList and
 * passes the result to the dispatch lambda on the main dispatcher. It is launchable as a suspend
 * block, and the given scope is ignored.
 */
package app.remote2

import analytics.WrapperList
import app.callbacks.DispatchLambda
import app.remote.RequestRepository
import eu.garlatra.domain.requestBodies.PickingEndRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PickingEndWorker(
    private val repositoryHolder: WrapperList,
    private val body: PickingEndRequestBody,
    private val channel: DispatchLambda,
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(repositoryHolder: WrapperList, body: PickingEndRequestBody, channel: DispatchLambda, continuation: Continuation<*>?) : this(repositoryHolder, body, channel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        val repository = repositoryHolder.orderList as RequestRepository
        // Nothing is caught here, so a failed cast or a throwing request skips the channel call
        // and propagates to the launcher.
        val result = repository.sendPickingEnd(body)
        withContext(Dispatchers.Main) {
            channel(result)
        }
    }
}
