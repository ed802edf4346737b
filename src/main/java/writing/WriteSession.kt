package writing

import chunks.PooledChunk
import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.internal.n_2
import java.nio.ByteBuffer

/**
 * A write session over [channel]'s write [buffer]: [request] locks free space of [capacity] and
 * hands it out as a chunk; [locked] counts the bytes locked and not yet written.
 */
class WriteSession(
    @JvmField val channel: Any,
    @JvmField val buffer: Any,
    @JvmField val capacity: Any,
) {
    @JvmField
    var locked: Int = 0

    /** A chunk of at least [size] free bytes at the buffer's position, or null when there is not so much space. */
    fun request(size: Int): PooledChunk? {
        if (locked < size) {
            locked += (capacity as n_2).tryLock(size - locked)
        }
        if (locked < size) {
            return null
        }
        val view = (buffer as ByteBuffer).duplicate()
        view.limit(view.position() + locked)
        return PooledChunk(Memory(view.slice()), null, null)
    }
}
