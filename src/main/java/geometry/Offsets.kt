package geometry

/** Packed offsets: x in the high 32 bits, y in the low 32 bits, as float bits. */
object Offsets {
    @JvmStatic
    fun getX(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

    @JvmStatic
    fun getY(offset: Long): Float = Float.fromBits(offset.toInt())
}
