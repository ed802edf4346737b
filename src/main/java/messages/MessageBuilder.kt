package messages

/** Messages with a number in them. */
object MessageBuilder {
    /** [prefix] followed by [value]. */
    @JvmStatic
    fun withValue(value: Int, prefix: String): String = prefix + value

    /** [value] between [prefix] and [suffix]. */
    @JvmStatic
    fun around(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
