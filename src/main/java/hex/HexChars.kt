package hex

/** Hex digits, and the shared buffer a SHA-256 digest is written into as hex. */
object HexChars {
    @JvmField
    val DIGITS = "0123456789abcdef".toCharArray()

    /** Two chars for each of the 32 digest bytes; lock it while in use. */
    @JvmField
    val BUFFER = CharArray(64)
}
