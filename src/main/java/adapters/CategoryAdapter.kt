package adapters

import app.adapter.ItemBinder
import app.listing.ListItem

/**
 * The barcode carousel's item adapter: an item's click and long press go to its listener
 * (a click selects the item, a long press removes it).
 */
open class CategoryAdapter(@JvmField var listener: ItemBinder?) {
    fun select(position: Int, item: ListItem) {
        listener?.onPositionChanged(position, item)
    }

    fun onItemLongPress(position: Int, item: ListItem) {
        listener?.onItemRemoved(position, item)
    }
}
