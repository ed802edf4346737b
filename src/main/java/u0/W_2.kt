package u0

/**
 * A transformable layer (moved here by the shrinker): [a] is its unscaled width, [b] its scale
 * and [c] the packed origin the scale is applied around.
 */
class W_2(@JvmField var a: Float) : E_2 {
    @JvmField
    var b: Float = 1.0f

    @JvmField
    var c: Long = 0L

    /** Sets the scale. */
    fun h(scale: Float) {
        b = scale
    }

    /** Sets the origin of the scale. */
    fun n(origin: Long) {
        c = origin
    }
}
