package bytes

import okio.Options

/** Makes a set of byte strings to match input against. */
object Choices {
    @JvmStatic
    fun of(vararg chunks: ByteChunk?): Options = Options.of(*Array(chunks.size) { chunks[it]!! })
}
