package nc

/** Text helpers (moved here by the shrinker). */
object h_2 {
    /** Whether the text starts with the character. */
    @JvmStatic
    fun Z0(text: CharSequence, char: Char): Boolean = text.startsWith(char)
}
