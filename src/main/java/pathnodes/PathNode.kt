package pathnodes

/** One command of a vector path; the subclasses carry the coordinates that path interpolation blends. */
sealed class PathNode
