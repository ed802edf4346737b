package analytics

import android.util.Log

/** The analytics store's log, by level. */
class MeasurementLog {
    val error = LogChannel(Log.ERROR)

    companion object {
        /** Wraps a log argument so that it is logged as it is. */
        @JvmStatic
        fun safeArg(value: Any?): Any? = value
    }
}
