package strings

/** String building helpers. */
object StringJoin {
    /** The preference key [prefix] followed by [id]. */
    @JvmStatic
    fun withId(id: Long?, prefix: String): String = prefs.PreferenceKeys.keyFor(id, prefix)

    @JvmStatic
    fun between(first: Any?, middle: Any?, last: Any?): String = "$first$middle$last"
}
