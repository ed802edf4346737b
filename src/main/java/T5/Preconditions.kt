package T5

/** Argument checks (moved here by the shrinker): a false check throws with the message. */
object Preconditions {
    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        require(condition) { message }
    }

    @JvmStatic
    fun checkCondition(message: String, condition: Boolean) {
        check(condition) { message }
    }
}
