package c7

/** The app's own class (shrunk name): an immutable list; [f] is the empty one. */
class Z_2 private constructor(private val items: List<Any?>) : AbstractList<Any?>() {
    override val size: Int
        get() = items.size

    override fun get(index: Int): Any? = items[index]

    companion object {
        @JvmField
        val f = Z_2(emptyList())
    }
}
