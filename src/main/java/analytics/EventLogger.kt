package analytics

import android.os.Bundle

/** Logs an app event with its parameters. */
interface EventLogger {
    fun logEvent(event: Bundle)
}
