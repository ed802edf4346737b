package runtime

/** Receives the elements of a set, one call each. */
fun interface ObjectCollector {
    fun collect(element: Any?)
}
