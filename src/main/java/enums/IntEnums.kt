package enums

import android.util.Log

/** Ordinals of values given as ints. */
object IntEnums {
    /** The ordinal of an android.util.Log priority: VERBOSE 0, DEBUG 1, INFO 2, WARN 3, ERROR 4. */
    @JvmStatic
    fun ordinal(level: Int): Int = level.coerceIn(Log.VERBOSE, Log.ERROR) - Log.VERBOSE
}
