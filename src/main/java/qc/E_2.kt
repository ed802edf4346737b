package qc

import java.util.concurrent.CancellationException

/** Exception helpers (moved here by the shrinker). */
object E_2 {
    /** A CancellationException with [message] and [cause]. */
    @JvmStatic
    fun a(message: String, cause: Throwable?): CancellationException =
        kotlinx.coroutines.CancellationException(message, cause)
}
