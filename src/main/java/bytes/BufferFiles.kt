package bytes

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer

/** Writes byte buffers to files. */
object BufferFiles {
    /** Writes [buffer]'s remaining bytes to [file], replacing its content. */
    @JvmStatic
    fun write(buffer: ByteBuffer, file: File) {
        buffer.position(0)
        RandomAccessFile(file, "rw").use { raf ->
            val channel = raf.channel
            channel.truncate(0)
            channel.write(buffer)
            channel.force(false)
        }
    }
}
