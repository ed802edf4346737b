package buffers

/** A byte buffer with read and write positions. */
typealias BufferView = io.ktor.utils.io.core.Buffer
