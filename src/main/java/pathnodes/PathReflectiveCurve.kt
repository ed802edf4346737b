package pathnodes

/** A curve path command with one control point (x1, y1) and the end point (x2, y2). */
class PathReflectiveCurve(
    @JvmField val x1: Float,
    @JvmField val y1: Float,
    @JvmField val x2: Float,
    @JvmField val y2: Float,
) : PathNode()
