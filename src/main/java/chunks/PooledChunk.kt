package chunks

/** A buffer chunk borrowed from a pool ([io.ktor.utils.io.core.internal.ChunkBuffer.Pool]). */
typealias PooledChunk = io.ktor.utils.io.core.internal.ChunkBuffer
