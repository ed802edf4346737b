package validation

/** Checks required values. */
object Requirements {
    /** Returns [value], or throws IllegalArgumentException with [message] when it is null. */
    @JvmStatic
    fun <T> requireNonNull(message: String, value: T?): T = value ?: throw IllegalArgumentException(message)
}
