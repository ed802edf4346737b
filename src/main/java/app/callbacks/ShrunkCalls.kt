package app.callbacks

import java.util.concurrent.CancellationException
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

// Job and state-flow calls under the names the shrinker gave them.

/** Cancels the job with [cause]. */
internal fun Job.b(cause: CancellationException?) = cancel(cause)

/** Calls [handler] once the job completes. */
internal fun Job.Z(handler: (Throwable?) -> Unit): DisposableHandle = invokeOnCompletion(handler)

/** Sets the value to [update]; with a non-null [expected], only while the value is still [expected]. */
internal fun <T> MutableStateFlow<T>.l(expected: T?, update: T) {
    if (expected == null) value = update else compareAndSet(expected, update)
}
