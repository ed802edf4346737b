package streams

import java.io.ByteArrayInputStream

/** Work on in-memory streams that is run off the caller's thread (RunnableTask kind 0). */
object StreamHelper {
    /** The stream is done with: it is closed. */
    @JvmStatic
    fun process(stream: ByteArrayInputStream) {
        stream.close()
    }
}
