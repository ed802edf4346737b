package pathnodes

/** A path command with the end point (x, y). */
class PathCubicTo(
    @JvmField val x: Float,
    @JvmField val y: Float,
) : PathNode()
