package io.sentry

import androidx.fragment.app.f_2
import java.io.File

/** Makes the task that sends the envelopes cached in the outbox (shrunk name). */
interface E0_2 {
    fun q(hub: y_2, options: k1_2): f_2?

    companion object {
        /** Whether [dirPath] names a directory that exists; logs when it does not. */
        @JvmStatic
        fun t(dirPath: String, logger: ILogger): Boolean {
            if (File(dirPath).isDirectory) {
                return true
            }
            logger.n(W0_2.INFO, "Outbox directory $dirPath does not exist.")
            return false
        }
    }
}
