package app.media

/** Reads big-endian values from a byte array, keeping a read position. */
class ByteReader(size: Int) {
    @JvmField
    var data: ByteArray = ByteArray(size)

    var position = 0
        private set

    fun setPosition(position: Int) {
        require(position >= 0 && position <= data.size)
        this.position = position
    }

    fun skipBytes(count: Int) {
        setPosition(position + count)
    }

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xFF

    fun readUnsignedInt24(): Int =
        (readUnsignedByte() shl 16) or (readUnsignedByte() shl 8) or readUnsignedByte()

    /** Reads an ID3 synchsafe integer: four bytes of seven bits each. */
    fun readSyncSafeInt(): Int {
        val b1 = readUnsignedByte()
        val b2 = readUnsignedByte()
        val b3 = readUnsignedByte()
        val b4 = readUnsignedByte()
        return (b1 shl 21) or (b2 shl 14) or (b3 shl 7) or b4
    }
}
