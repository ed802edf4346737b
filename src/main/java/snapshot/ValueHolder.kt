package snapshot

/** Holds a value readable through getValue(). */
interface ValueHolder {
    fun getValue(): Any?
}
