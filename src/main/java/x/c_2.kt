package x

/** Holds an animated value (moved here by the shrinker). */
class c_2(@JvmField var value: Any?) {
    /** The current value. */
    fun d(): Any? = value
}
