package app.util

/** Small float helpers. */
object MetadataReader {
    /** [value] bounded to [min]..[max]; the max bound wins when min > max. */
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = Math.min(Math.max(value, min), max)

    @JvmStatic
    fun max(a: Float, b: Float): Float = Math.max(a, b)
}
