/*
 * Java-callable null-or-empty check; a string of spaces counts as not empty.
 */
package text

/** Text checks. */
object TextUtil {
    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()
}
