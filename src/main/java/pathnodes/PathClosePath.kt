package pathnodes

/** Closes the current contour; it has no coordinates. */
object PathClosePath : PathNode()
