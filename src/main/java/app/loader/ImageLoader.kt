package app.loader

import app.coroutines.impl.FailedResult

/** Result checks of the coroutine steps. */
object ImageLoader {
    /** Throws the exception a step was resumed with; any other value passes. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is FailedResult) {
            throw result.exception
        }
    }
}
