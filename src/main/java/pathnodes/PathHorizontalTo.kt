package pathnodes

/** A horizontal path command to or by x. */
class PathHorizontalTo(
    @JvmField val x: Float,
) : PathNode()
