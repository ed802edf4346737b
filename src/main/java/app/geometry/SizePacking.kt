package app.geometry

/** Packs a width and height (as float bits) into one Long: width in the high 32 bits, height in the low 32. */
object SizePacking {
    @JvmStatic
    fun pack(width: Int, height: Int): Long =
        (width.toFloat().toBits().toLong() shl 32) or (height.toFloat().toBits().toLong() and 0xFFFFFFFFL)
}
