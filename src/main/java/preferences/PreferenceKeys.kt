package preferences

/** Checks of the app's live data. */
object PreferenceKeys {
    /** A single live event has no merged sources: reaching one is an error. */
    @JvmStatic
    fun unsupported(source: Any?) {
        throw UnsupportedOperationException("Merged sources are not supported: $source")
    }

    /** The per-order preference key: [prefix] followed by [id] (see prefs.PreferenceKeys). */
    @JvmStatic
    fun keyFor(id: Long?, prefix: String): String = prefs.PreferenceKeys.keyFor(id, prefix)
}
