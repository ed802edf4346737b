package app.remote2

import app.model.resource.Resource
import app.shimmer.ShimmerBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun objectFetchCoroutine(
    source: ShimmerBuilder,
    value: Any?,
    callback: (Resource) -> Unit
) {
    // The value may be null and is passed through unchanged.
    val result = source.transformAsync(value)
    // The callback receives the result on the main thread.
    withContext(Dispatchers.Main) { resultDispatcher(callback, result) }
}
