package app.imageheader

import java.io.IOException

/** Reads an image header from a stream: bytes, big-endian shorts, runs of bytes, and skips. */
interface ByteReader {
    @Throws(IOException::class)
    fun readByte(): Short

    @Throws(IOException::class)
    fun readUInt16(): Int

    @Throws(IOException::class)
    fun readFully(byteCount: Int, buffer: ByteArray): Int

    @Throws(IOException::class)
    fun skipBytes(byteCount: Long): Long
}
