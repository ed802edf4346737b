package geometry

/** An offset packed into one Long: x in the high 32 bits, y in the low 32 bits, as float bits. */
class PackedOffset(@JvmField val packed: Long) {

    fun packed(): Long = packed

    companion object {
        @JvmStatic
        fun of(x: Float, y: Float): Long =
            (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun xOf(packed: Long): Float = Offsets.getX(packed)

        @JvmStatic
        fun yOf(packed: Long): Float = Offsets.getY(packed)

        /** The sum of two packed offsets. */
        @JvmStatic
        fun plus(a: Long, b: Long): Long = of(xOf(a) + xOf(b), yOf(a) + yOf(b))
    }
}
