package app.util

object CharTables {
    /** The hexadecimal digits, in order. */
    @JvmField
    val TABLE = "0123456789abcdef".toCharArray()
}
