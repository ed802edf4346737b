package format

/** Joins display texts. */
object FileNames {
    /** [first] then [second], separated by a space; a missing part is left out. */
    @JvmStatic
    fun combine(first: String?, second: String?): String = listOfNotNull(first, second).joinToString(" ")
}
