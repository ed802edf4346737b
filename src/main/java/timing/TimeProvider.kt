package timing

/** Gives the current time in milliseconds. */
interface TimeProvider {
    fun now(): Long
}
