package io.ktor.utils.io

import io.ktor.utils.io.core.internal.ChunkBuffer
import io.ktor.utils.io.internal.n_2
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset
import writing.WriteSession

/**
 * A channel over bytes already in memory; n() tells whether they have all been read.
 */
class m_2(private val bytes: ByteArray) : r, B_2 {
    private var read = false

    fun n(): Boolean = read

    override suspend fun readText(charset: Charset): String {
        read = true
        return String(bytes, charset)
    }

    /** The bytes written to this channel. */
    @JvmField
    val written = ByteArrayOutputStream()

    /** The write session over this channel's write buffer. */
    @JvmField
    val g = WriteSession(this, ByteBuffer.allocate(4096), n_2(4096))

    /** Takes [count] bytes of [buffer] from its position as written, freeing their space in [capacity]. */
    fun g(buffer: ByteBuffer, capacity: n_2, count: Int) {
        written.write(buffer.array(), buffer.arrayOffset() + buffer.position(), count)
        // The bytes are taken at once, so the next write starts again at the buffer's start.
        buffer.clear()
        capacity.a(count)
    }

    /** Flushes written bytes; they are already visible in [written]. */
    fun B() {}

    /** Wakes readers waiting for bytes; reads here never wait. */
    fun H() {}

    /** Writes as much of [chunk]'s unread bytes as fits at once: all of them. */
    fun L(chunk: ChunkBuffer) {
        val count = chunk.writePosition - chunk.readPosition
        val bytes = ByteArray(count)
        val source = chunk.memory.buffer.duplicate()
        source.position(chunk.readPosition)
        source.get(bytes)
        written.write(bytes)
        chunk.discardExact(count)
    }

    /** Writes the rest of [chunk]'s unread bytes. */
    suspend fun O(chunk: ChunkBuffer) {
        L(chunk)
    }

    /** Waits until [size] bytes can be written; there is always room. */
    suspend fun J(size: Int) {}
}
