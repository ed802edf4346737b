package extractor

/** Input read by a timestamp search: its position and length, and bytes peeked ahead. */
interface SeekInput {
    val position: Long

    val length: Long

    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean
}
