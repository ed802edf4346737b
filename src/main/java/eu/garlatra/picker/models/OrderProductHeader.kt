package eu.garlatra.picker.models

import completeorder.ComplateOrderItem
import items.ItemTyped
import orderitemtype.OrderItemType
import types.ListItemType

/** A section title (category, removed, exchanged) in the product list and in the completion list. */
class OrderProductHeader(var title: String?) : ItemTyped, ComplateOrderItem {
    override fun getItemType(): Int = ListItemType.OrderTitle.value

    override fun getComplateOrderItemType(): Int = OrderItemType.ProductsHeader.value
}
