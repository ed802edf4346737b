package nc

/** Text helpers (moved here by the shrinker). */
object o_2 {
    /** Whether [text] starts with [prefix], ignoring case if [ignoreCase]. */
    @JvmStatic
    fun w0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
