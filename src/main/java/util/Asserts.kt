/*
 * Throws an IllegalArgumentException without a message when a checked condition is false.
 */
package util

/** Argument checks. */
object Asserts {
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }
}
