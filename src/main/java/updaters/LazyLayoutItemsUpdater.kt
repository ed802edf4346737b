/*
 * Stores the arguments of one LazyLayoutItems call, so that invoking this with a composer draws
 * the items again with the same provider, modifier, state and content.
 */
package updaters

import app.support.util.LazyLayoutItems
import layoutstate.LazyLayoutState
import lazylayout.LazyLayoutItemsFactory
import runtime.ComposeContext
import ui.ModifierChain

/** Recomposes LazyLayoutItems with its arguments. */
class LazyLayoutItemsUpdater(
    private val itemsProvider: LazyLayoutItemsFactory,
    private val modifier: ModifierChain,
    private val state: LazyLayoutState,
    private val content: (Any?, Any?) -> Any?,
    private val changedFlags: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // The composer must be a ComposeContext; the stored flags go on with their lowest bit set,
        // e.g. 4 becomes 5.
        LazyLayoutItems(itemsProvider, modifier, state, content, composer as ComposeContext, changedFlags or 1)
        return Unit
    }
}
