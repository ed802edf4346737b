package util

import java.nio.charset.Charset

/** Reads bytes, unsigned values and strings from an array, from a current position. */
class ByteReader(private val data: ByteArray) {
    private var offset = 0

    val position: Int
        get() = offset

    fun setPosition(position: Int) {
        offset = position
    }

    fun bytesLeft(): Int = data.size - offset

    fun readUnsignedByte(): Int = data[offset++].toInt() and 0xFF

    fun skipBytes(count: Int) {
        offset += count
    }

    fun readString(length: Int, charset: Charset): String {
        val text = String(data, offset, length, charset)
        offset += length
        return text
    }
}
