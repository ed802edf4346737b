package B

/** Joins texts; a null part is written as "null", as string concatenation does. */
object Strings {
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("")
}
