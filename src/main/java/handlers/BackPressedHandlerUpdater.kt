/*
 * Lets Compose call BackPressedHandler again, with the same enabled flag and content, when this
 * scope recomposes.
 */
package handlers

import app.support.util.BackPressedHandler
import runtime.ComposeContext

/** Recomposes BackPressedHandler with its arguments. */
class BackPressedHandlerUpdater(
    private val enabled: Boolean,
    private val content: (Any?, Any?) -> Any?,
    private val changedFlags: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // The flags argument is not used; the stored flags are passed instead.
        BackPressedHandler(enabled, content, composer as ComposeContext, changedFlags or 1)
        return Unit
    }
}
