package app.measurement

import analytics.LogChannel
import android.util.Log

/**
 * The measurement service's log: one channel per level, and for errors and warnings also one for
 * problems reported by the service and one for internal ones.
 */
open class EventLogger {
    @JvmField
    val error = LogChannel(Log.ERROR)

    @JvmField
    val serviceError = LogChannel(Log.ERROR)

    @JvmField
    val internalError = LogChannel(Log.ERROR)

    @JvmField
    val warning = LogChannel(Log.WARN)

    @JvmField
    val serviceWarning = LogChannel(Log.WARN)

    @JvmField
    val internalWarning = LogChannel(Log.WARN)

    @JvmField
    val info = LogChannel(Log.INFO)

    @JvmField
    val debug = LogChannel(Log.DEBUG)

    @JvmField
    val verbose = LogChannel(Log.VERBOSE)
}
