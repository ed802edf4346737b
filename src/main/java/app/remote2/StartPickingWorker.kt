/*
 * Sends a start-picking request through the RequestRepository in the wrapper's orderList, then
 * hands the result to the StartPickingHandler on the main dispatcher. It can be launched as a
 * suspend block, and the scope parameter goes unused.
 */
package app.remote2

import analytics.WrapperList
import app.picking.StartPickingHandler
import eu.garlatra.domain.requestBodies.StartPickingRequestBody
import app.remote.RequestRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartPickingWorker(
    private val repositoryHolder: WrapperList,
    private val body: StartPickingRequestBody,
    private val channel: StartPickingHandler,
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(repositoryHolder: WrapperList, body: StartPickingRequestBody, channel: StartPickingHandler, continuation: Continuation<*>?) : this(repositoryHolder, body, channel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        val repository = repositoryHolder.orderList as RequestRepository
        // sendStartPicking runs on the launcher's dispatcher, and only the handler call moves to
        // Main; that call is skipped if this one throws.
        val result = repository.sendStartPicking(body)
        withContext(Dispatchers.Main) {
            channel(result)
        }
    }
}
