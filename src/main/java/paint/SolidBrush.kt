package paint

/** A brush of one packed colour. */
class SolidBrush(val color: Long) : BrushHandle() {
    override fun equals(other: Any?): Boolean = other is SolidBrush && color == other.color

    override fun hashCode(): Int = color.hashCode()
}
