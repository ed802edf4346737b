package app.mediautil

object MediaUtil {
    /** Microseconds to milliseconds; the unset and end-of-source markers stay as they are. */
    @JvmStatic
    fun usToMs(timeUs: Long): Long =
        if (timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE) timeUs else timeUs / 1000
}
