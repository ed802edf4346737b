package producers

/**
 * Supplies the owner of a fragment's view model, chosen by kind: 12 is the fragment itself, 13
 * asks the producer in [source] (a kind 12 one) for it.
 */
class OrderDetailsViewModel(@JvmField val kind: Int, @JvmField val source: Any) : () -> Any {
    override fun invoke(): Any = when (kind) {
        13 -> (source as () -> Any).invoke()
        else -> source
    }
}
