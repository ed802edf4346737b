package app.delegate2

/** Reads an image header byte by byte, as the image header parser asks for it. */
interface HeaderReader {
    fun readUnsignedShort(): Int

    fun readUnsignedByte(): Short

    fun skip(n: Long): Long

    /** Reads up to [i] bytes into [bytes]; -1 when nothing is left. */
    fun readBytes(i: Int, bytes: ByteArray): Int
}
