package pathnodes

/** A cubic path command: two control points (x1, y1), (x2, y2) and the end point (x3, y3). */
class PathGroup(
    @JvmField val x1: Float,
    @JvmField val y1: Float,
    @JvmField val x2: Float,
    @JvmField val y2: Float,
    @JvmField val x3: Float,
    @JvmField val y3: Float,
) : PathNode()
