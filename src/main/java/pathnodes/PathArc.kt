package pathnodes

/** An elliptical arc to the absolute point (arcStartX, arcStartY), read back as x and y. */
class PathArc(
    @JvmField val horizontalEllipseRadius: Float,
    @JvmField val verticalEllipseRadius: Float,
    @JvmField val theta: Float,
    @JvmField val isMoreThanHalf: Boolean,
    @JvmField val isPositiveArc: Boolean,
    arcStartX: Float,
    arcStartY: Float,
) : PathNode() {
    @JvmField val x: Float = arcStartX
    @JvmField val y: Float = arcStartY
}
