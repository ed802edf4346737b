package y1

/** HTTP status lookup (moved here by the shrinker): u(code) gives the status for a numeric code. */
object c_2 {
    @JvmStatic
    fun u(code: Int): Int = code
}
