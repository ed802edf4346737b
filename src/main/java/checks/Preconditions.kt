package checks

/** Argument checks that throw at once on a bad value. */
object Preconditions {
    /** Returns value; throws IllegalArgumentException when it is null or empty. */
    @JvmStatic
    fun checkNotEmpty(value: String?): String {
        require(!value.isNullOrEmpty()) { "Given String is empty or null" }
        return value
    }

    /** Returns value; throws NullPointerException when it is null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T {
        if (value == null) throw NullPointerException("null reference")
        return value
    }
}
