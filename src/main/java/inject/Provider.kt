package inject

/** Supplies one component instance on demand. */
fun interface Provider {
    fun get(): Any?
}
