package app.keyframes

/** One keyframe of an animated value: it goes from [startValue] to [endValue]. */
class Keyframe(@JvmField val startValue: Any?, @JvmField val endValue: Any?) {
    /** A keyframe whose value does not change. */
    fun isStatic(): Boolean = startValue == endValue
}
