package vectoranimation

/**
 * One keyframe: it starts at [start] and lasts [duration] (in the same units as the progress),
 * runs again [repeatCount] more times, and with [repeatMode] 2 plays every odd repeat backwards.
 * [values] holds what it animates, e.g. a PathData.
 */
class Keyframe(
    @JvmField val start: Float,
    @JvmField val duration: Float,
    @JvmField val repeatCount: Int,
    @JvmField val repeatMode: Int,
    @JvmField val values: Any?,
)
