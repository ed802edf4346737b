package Y

import u0.E_2
import u0.W_2

/** Scale helpers (moved here by the shrinker). */
object O0_2 {
    /** The packed centre origin: 0.5 of the width and 0.5 of the height. */
    @JvmField
    val c: Long = (0.5f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The width of [layer] scaled by [fraction]. */
    @JvmStatic
    fun d(layer: E_2, fraction: Float): Float = (layer as W_2).a * fraction

    /** The unscaled width of [layer]. */
    @JvmStatic
    fun e(layer: E_2, fraction: Float): Float = (layer as W_2).a
}
