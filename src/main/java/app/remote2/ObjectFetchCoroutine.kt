/*
 * Runs the source's transformAsync on value and passes the result, cast to Resource, to the
 * callback through resultDispatcher on the main dispatcher. ObjectFetchCoroutine holds the three
 * arguments so launchFetch can start the call as a block.
 */
package app.remote2

import app.model.resource.Resource
import app.shimmer.ShimmerBuilder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun objectFetchCoroutine(
    source: ShimmerBuilder,
    value: Any?,
    callback: (Resource<*>) -> Unit
) {
    // A non-Resource return throws ClassCastException before any callback runs.
    val result = source.transformAsync(value) as Resource<*>
    withContext(Dispatchers.Main) { resultDispatcher(callback, result) }
}

/**
 * objectFetchCoroutine in the form ShimmerBuilder.launchFetch starts; the trailing continuation is
 * unused (null).
 */
class ObjectFetchCoroutine(
    private val source: ShimmerBuilder,
    private val value: Any?,
    private val callback: (Resource<*>) -> Unit,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = objectFetchCoroutine(source, value, callback)
}
