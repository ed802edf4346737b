package vectoranimation

/** The path shapes of a path keyframe, by fraction of the keyframe; at least two of them. */
class PathData(@JvmField val keyframes: List<PathKeyframe>)
