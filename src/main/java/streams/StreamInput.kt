/*
 * Feeds a blocking InputStream into a ktor Input: each fill copies stream bytes into a pooled
 * chunk.
 */
package streams

import chunks.PooledChunk
import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.core.Input
import io.ktor.utils.io.pool.ObjectPool
import java.io.InputStream

/** An [Input] that reads [stream] into chunks from [pool]. */
@Suppress("DEPRECATION")
class StreamInput(
    private val stream: InputStream,
    pool: ObjectPool<PooledChunk>,
) : Input(PooledChunk.Empty, 0L, pool) {

    override fun fill(destination: Memory, offset: Int, length: Int): Int {
        // Reads at most 4096 bytes per call; end of stream (-1) reports 0 bytes.
        val bytes = ByteArray(minOf(length, 4096))
        val count = stream.read(bytes, 0, bytes.size)
        if (count == -1) return 0
        // A duplicate, so moving its position leaves the chunk buffer's own position untouched.
        val target = destination.buffer.duplicate()
        target.position(offset)
        target.put(bytes, 0, count)
        return count
    }

    override fun closeSource() {
        stream.close()
    }
}
