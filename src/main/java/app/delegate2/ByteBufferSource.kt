/*
 * Serves media reads from an in-memory buffer, at absolute positions up to its limit.
 */
package app.delegate2

import android.media.MediaDataSource
import java.nio.ByteBuffer

/** Media data read from [buffer]; reads don't move the buffer's position. */
class ByteBufferSource(private val buffer: ByteBuffer) : MediaDataSource() {
    override fun readAt(position: Long, bytes: ByteArray, offset: Int, size: Int): Int {
        if (position >= buffer.limit()) return -1
        // Limit 100, position 90, size 32: count is 10.
        val count = minOf(size.toLong(), buffer.limit() - position).toInt()
        // The duplicate has its own position, so the shared buffer's position stays put.
        val view = buffer.duplicate()
        view.position(position.toInt())
        view.get(bytes, offset, count)
        return count
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() {}
}
