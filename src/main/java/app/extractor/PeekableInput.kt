package app.extractor

/** Media input that can be read ahead (peeked) without consuming it. */
interface PeekableInput {
    /** How far ahead of the read position the peek position is. */
    var peekPosition: Int

    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean

    fun advancePeekPosition(length: Int, allowEndOfInput: Boolean): Boolean
}
