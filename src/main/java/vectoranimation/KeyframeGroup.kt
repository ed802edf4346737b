package vectoranimation

/** The keyframes of one animated property, in order of their start. */
class KeyframeGroup(@JvmField val keyframes: List<Keyframe>)
