package executor

import java.util.concurrent.CompletableFuture

/** A future completed from outside, with a value or a failure (DispatchRunnable kind 3). */
class DelegatingFuture : CompletableFuture<Any?>() {
    fun set(value: Any?): Boolean = complete(value)

    fun setException(throwable: Throwable): Boolean = completeExceptionally(throwable)
}
