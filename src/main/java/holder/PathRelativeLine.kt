package holder

/** A loaded resource: get() returns the object it holds. */
interface PathRelativeLine {
    fun get(): Any
}
