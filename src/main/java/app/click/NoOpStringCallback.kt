/*
 * A (String) -> Unit callback that ignores its argument.
 */
package app.click

object NoOpStringCallback : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
