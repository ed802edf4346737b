/*
 * Passes a category item's long press, with its captured position and item, to the adapter.
 */
package app.ui.actions

import adapters.CategoryAdapter
import android.view.View
import listitems.ListItem

/**
 * Long-click listener for category items inside CategoryAdapter.
 */
class ItemLongClickListener(
    val adapter: CategoryAdapter,
    val pos: Int,
    val item: ListItem
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        adapter.onItemLongPress(pos, item)
        // Returning true consumes the event.
        return true
    }
}
