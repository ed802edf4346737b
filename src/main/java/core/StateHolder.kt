package core

/**
 * Holds one repository for the coroutine that calls it, e.g. PayScaleSeenSender for marking a pay
 * scale as seen.
 */
open class StateHolder(@JvmField val api: Any?) {
    /** The running call's job, if one was started. */
    @JvmField
    var job: kotlinx.coroutines.Job? = null

    /** Cancels the running call. */
    fun dispose() {
        job?.cancel()
    }
}
