package drawing

/**
 * Shapes and text are outlined: line width (px), miter limit, and the Paint cap (0 butt, 1 round,
 * 2 square) and join (0 miter, 1 round, 2 bevel).
 */
class Stroke(
    val width: Float = 0f,
    val miter: Float = 4f,
    val cap: Int = 0,
    val join: Int = 0
) : DrawStyle() {
    override fun equals(other: Any?): Boolean =
        other is Stroke && width == other.width && miter == other.miter && cap == other.cap && join == other.join

    override fun hashCode(): Int = ((width.hashCode() * 31 + miter.hashCode()) * 31 + cap) * 31 + join
}
