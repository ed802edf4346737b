package completion

import b0.r0_2
import b0.x0_2

/**
 * Runs when a job completes; [kind] 16: the effect job of the recomposer [owner] has ended, so
 * the recomposer is shut down, keeping [cause] as why it was closed.
 */
class CloseRunnable(
    private val owner: Any?,
    private val kind: Int,
    private val cause: Throwable?,
) : (Throwable?) -> Unit {
    override fun invoke(jobCause: Throwable?) {
        val recomposer = owner as x0_2
        synchronized(recomposer.b) {
            // A failure of the job itself, other than its cancellation, is kept with the cause.
            recomposer.d = cause?.apply {
                if (jobCause != null && jobCause !is java.util.concurrent.CancellationException) {
                    addSuppressed(jobCause)
                }
            }
            recomposer.r.value = r0_2.ShutDown
        }
    }
}
