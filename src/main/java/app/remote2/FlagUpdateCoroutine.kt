/*
 * Calls the repository's cancelProduct with the id and enabled flag, then forwards the result to
 * the callback through statusDispatcher on the main dispatcher. FlagUpdateCoroutine packs the
 * arguments so a launch site can pass them as one suspend block.
 */
package app.remote2

import app.delegate.TaskHolder
import app.model.resource.Resource
import app.remote.OrderProductRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun flagUpdateCoroutine(
    taskHolder: TaskHolder,
    id: Long,
    enabled: Boolean,
    callback: (Resource<*>) -> Unit
) {
    val repository = taskHolder.state as OrderProductRepository
    val result = repository.cancelProduct(id, enabled)
    // withContext suspends until the callback returns, so this function finishes only after
    // delivery.
    withContext(Dispatchers.Main) { statusDispatcher(callback, result) }
}

/**
 * flagUpdateCoroutine in the form the launch call sites use; the trailing continuation is unused (null).
 */
class FlagUpdateCoroutine(
    private val taskHolder: TaskHolder,
    private val id: Long,
    private val enabled: Boolean,
    private val callback: (Resource<*>) -> Unit,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flagUpdateCoroutine(taskHolder, id, enabled, callback)
}
