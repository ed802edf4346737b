package graphics.style

/** Lines drawn with text, as bits of mask: 1 underline, 2 strike-through. */
class TextDecoration(val mask: Int) {
    override fun equals(other: Any?): Boolean = other is TextDecoration && mask == other.mask

    override fun hashCode(): Int = mask
}
