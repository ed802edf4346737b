package checks

/** Argument checks that throw with the given message. */
object Require {
    /** Returns [value]; throws IllegalArgumentException with [message] when it is null. */
    @JvmStatic
    fun <T> notNull(message: String, value: T?): T {
        requireNotNull(value) { message }
        return value
    }
}
