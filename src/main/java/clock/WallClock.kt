package clock

/** The current wall-clock time in milliseconds. */
interface WallClock {
    fun now(): Long
}
