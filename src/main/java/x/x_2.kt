package x

/** A decay animation spec (moved here by the shrinker): a(value, velocity) is where it comes to rest. */
interface x_2 {
    fun a(value: Float, velocity: Float): Float
}
