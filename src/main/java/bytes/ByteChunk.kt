package bytes

/** An immutable run of bytes. */
typealias ByteChunk = okio.ByteString
