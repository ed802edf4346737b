package cancellation

import java.util.concurrent.CancellationException

object Cancellations {
    /** A CancellationException with [message], caused by [cause]. */
    @JvmStatic
    fun create(message: String, cause: Throwable?): CancellationException {
        val e = CancellationException(message)
        e.initCause(cause)
        return e
    }
}
