package analytics

import android.os.SystemClock

/** The measurement service a session belongs to: whether it collects, and its engagement timer. */
class MeasurementService(private val enabled: Boolean) {
    private val sessionService = SessionService()

    fun isEnabled(): Boolean = enabled

    fun sessionService(): SessionService = sessionService

    /** Times how long the current session has been engaged. */
    class SessionService {
        var sessionStartElapsed: Long = SystemClock.elapsedRealtime()
            private set

        /** Starts the engagement time of a new session from now. */
        fun resetSession() {
            sessionStartElapsed = SystemClock.elapsedRealtime()
        }
    }
}
