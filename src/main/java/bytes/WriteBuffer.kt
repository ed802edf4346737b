package bytes

import okio.Buffer

/** A byte buffer written as UTF-8 text and read back as byte strings. */
class WriteBuffer {
    private val buffer = Buffer()

    val size: Long
        get() = buffer.size

    fun writeByte(b: Int) {
        buffer.writeByte(b)
    }

    /** Writes the chars of [text] from [begin] to [end], end excluded. */
    fun writeRange(begin: Int, end: Int, text: String) {
        buffer.writeUtf8(text, begin, end)
    }

    fun writeString(text: String) {
        buffer.writeUtf8(text)
    }

    fun readByte(): Byte = buffer.readByte()

    fun readChunk(byteCount: Long): ByteChunk = buffer.readByteString(byteCount)
}
