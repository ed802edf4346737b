/*
 * Factory that always returns null.
 */
package state

object NullProvider : Function0<Nothing?> {
    override fun invoke(): Nothing? = null
}
