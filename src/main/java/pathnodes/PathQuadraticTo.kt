package pathnodes

/** A path command with the end point (x, y). */
class PathQuadraticTo(
    @JvmField val x: Float,
    @JvmField val y: Float,
) : PathNode()
