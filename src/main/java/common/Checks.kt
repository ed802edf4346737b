/*
 * Returns a value unchanged, or throws NullPointerException when it is null.
 */
package common

/** Null checks. */
object Checks {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException("null reference")
}
