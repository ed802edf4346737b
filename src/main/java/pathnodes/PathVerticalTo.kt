package pathnodes

/** A vertical path command to or by y. */
class PathVerticalTo(
    @JvmField val y: Float,
) : PathNode()
