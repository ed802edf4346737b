package pathnodes

/** A vertical path command to or by y. */
class PathRelativeQuadratic(
    @JvmField val y: Float,
) : PathNode()
