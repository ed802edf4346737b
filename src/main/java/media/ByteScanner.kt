package media

/** A byte array read from a position up to a limit. */
class ByteScanner {
    @JvmField
    var data: ByteArray = ByteArray(0)

    var position = 0
        private set

    var limit = 0
        private set

    fun bytesLeft(): Int = limit - position

    /** Makes the array at least [size] long, and the limit [size]; the position goes to 0. */
    fun resize(size: Int) {
        if (data.size < size) {
            data = ByteArray(size)
        }
        limit = size
        position = 0
    }

    fun wrap(limit: Int, data: ByteArray) {
        this.data = data
        this.limit = limit
        position = 0
    }

    fun setPosition(position: Int) {
        require(position in 0..limit)
        this.position = position
    }

    fun skip(count: Int) {
        setPosition(position + count)
    }

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xFF

    fun readUnsignedShort(): Int = (readUnsignedByte() shl 8) or readUnsignedByte()
}
