package media

/** Constants of the media code. */
object MediaUtil {
    @JvmField
    val EMPTY_BYTES = ByteArray(0)
}
