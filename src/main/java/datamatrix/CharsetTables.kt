package datamatrix

/** Character sets of the Data Matrix C40 and text modes, and the helpers reading their values. */
object CharsetTables {
    @JvmField
    val C40_BASIC_SET = charArrayOf('*', '*', '*', ' ') + ('0'..'9').toList() + ('A'..'Z').toList()

    @JvmField
    val C40_SHIFT2_SET = charArrayOf(
        '!', '"', '#', '$', '%', '&', '\'', '(', ')', '*', '+', ',', '-', '.',
        '/', ':', ';', '<', '=', '>', '?', '@', '[', '\\', ']', '^', '_'
    )

    @JvmField
    val TEXT_BASIC_SET = charArrayOf('*', '*', '*', ' ') + ('0'..'9').toList() + ('a'..'z').toList()

    @JvmField
    val TEXT_SHIFT2_SET = C40_SHIFT2_SET

    @JvmField
    val TEXT_SHIFT3_SET = charArrayOf('`') + ('A'..'Z').toList() + charArrayOf('{', '|', '}', '~', 127.toChar())

    /** Splits two codewords into the three values (base 40) they pack. */
    fun parseTwoBytes(firstByte: Int, secondByte: Int, result: IntArray) {
        var fullBitValue = (firstByte shl 8) + secondByte - 1
        var temp = fullBitValue / 1600
        result[0] = temp
        fullBitValue -= temp * 1600
        temp = fullBitValue / 40
        result[1] = temp
        result[2] = fullBitValue - temp * 40
    }

    /** Undoes the 255-state randomising of a base 256 codeword at [position] (1-based). */
    fun unrandomize255(randomizedCodeword: Int, position: Int): Int {
        val pseudoRandomNumber = ((149 * position) % 255) + 1
        val temp = randomizedCodeword - pseudoRandomNumber
        return if (temp >= 0) temp else temp + 256
    }
}
