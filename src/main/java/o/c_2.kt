package o

/** The app's own string helpers (shrunk name). */
object c_2 {
    /** [prefix] followed by [value]. */
    @JvmStatic
    fun i(value: Int, prefix: String): String = prefix + value
}
