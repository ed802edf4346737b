package selection

/** Gives a packed position when asked. */
fun interface OffsetSource {
    fun provide(): Long
}
