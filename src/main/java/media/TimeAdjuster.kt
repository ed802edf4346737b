package media

/** Turns stream timestamps (90 kHz units) into sample times in microseconds. */
interface TimeAdjuster {
    fun adjust(timestamp: Long): Long
}
