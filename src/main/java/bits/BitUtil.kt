package bits

/** Bit helpers of the media code. */
object BitUtil {
    /** The big-endian int of the four bytes of [data] at [position]. */
    @JvmStatic
    fun peekInt(position: Int, data: ByteArray): Int =
        ((data[position].toInt() and 0xFF) shl 24) or ((data[position + 1].toInt() and 0xFF) shl 16) or
            ((data[position + 2].toInt() and 0xFF) shl 8) or (data[position + 3].toInt() and 0xFF)
}
