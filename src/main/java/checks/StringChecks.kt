package checks

/** String argument checks. */
object StringChecks {
    /** Returns [value]; throws IllegalArgumentException when it is null or empty. */
    @JvmStatic
    fun checkNotEmpty(value: String?): String {
        require(!value.isNullOrEmpty()) { "Given String is empty or null" }
        return value
    }
}
