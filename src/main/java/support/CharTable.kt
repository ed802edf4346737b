package support

/** The hexadecimal digits. */
object CharTable {
    @JvmField
    val chars = "0123456789abcdef".toCharArray()
}
