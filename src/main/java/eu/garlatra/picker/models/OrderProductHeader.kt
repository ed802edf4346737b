package eu.garlatra.picker.models

import items.ItemTyped
import types.ListItemType

/** A section title (category, removed, exchanged) in the product list. */
class OrderProductHeader(var title: String?) : ItemTyped {
    override fun getItemType(): Int = ListItemType.OrderTitle.value
}
