package bytes

/** Reads a byte array front to back; position is the index of the next byte. */
class ByteReader(val data: ByteArray) {
    var position = 0

    fun skipBytes(count: Int) {
        position += count
    }

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xFF
}
