package d0

/** A growable vector (moved here by the shrinker): [b] is the backing array, [d] the size. */
class d_2(content: Array<out Any?>) {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    var b: Array<Any?> = content as Array<Any?>

    @JvmField
    var d: Int = 0

    /** Removes and returns the element at [index], moving the later ones down. */
    fun p(index: Int): Any? {
        val item = b[index]
        System.arraycopy(b, index + 1, b, index, d - index - 1)
        d--
        b[d] = null
        return item
    }
}
