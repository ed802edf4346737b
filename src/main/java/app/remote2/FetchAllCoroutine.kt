/*
 * Reads the manual reasons from the task holder's OrderProductRepository in whatever context calls
 * it, then hands the store and result to FetchAllDispatcher on the main dispatcher.
 */
package app.remote2

import app.callbacks.DispatchLambda
import app.delegate.TaskHolder
import app.remote.OrderProductRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchAllCoroutine(taskHolder: TaskHolder, store: DispatchLambda) {
    // taskHolder.state must be an OrderProductRepository, or the cast throws before any request.
    val result = (taskHolder.state as OrderProductRepository).getManualReasons()
    withContext(Dispatchers.Main, FetchAllDispatcher(store, result))
}

/**
 * fetchAllCoroutine in the form the launch call sites use; the trailing continuation is unused (null).
 */
class FetchAllCoroutine(
    private val taskHolder: TaskHolder,
    private val store: DispatchLambda,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored, and the call is delegated unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) = fetchAllCoroutine(taskHolder, store)
}
