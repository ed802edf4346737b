package paint

/** A text shadow: packed colour, packed offset (x, y) and blur radius. NONE draws no shadow. */
class Shadow(val color: Long, val offset: Long, val blurRadius: Float) {
    override fun equals(other: Any?): Boolean =
        other is Shadow && color == other.color && offset == other.offset && blurRadius == other.blurRadius

    override fun hashCode(): Int = (color.hashCode() * 31 + offset.hashCode()) * 31 + blurRadius.hashCode()

    companion object {
        @JvmField
        val NONE = Shadow(0xFF000000L shl 32, 0L, 0f)
    }
}
