/*
 * When invoked, runs InteractiveSurface again with the stored enabled flag, direction, controller
 * and changed flags, with 1 OR-ed in.
 */
package selection

import app.support.util.InteractiveSurface
import direction.HandleDirection
import runtime.ComposeContext

/** Recomposes InteractiveSurface with its arguments. */
class InteractiveSurfaceUpdater(
    private val enabled: Boolean,
    private val direction: HandleDirection?,
    private val controller: SelectionController,
    private val changedFlags: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // composer must be a ComposeContext, or the cast throws ClassCastException.
        InteractiveSurface(enabled, direction, controller, composer as ComposeContext, changedFlags or 1)
        return Unit
    }
}
