package pathnodes

/** A horizontal path command to or by x. */
class PathRelativeHorizontal(
    @JvmField val x: Float,
) : PathNode()
