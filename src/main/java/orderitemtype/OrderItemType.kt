package orderitemtype

import orderitemcompanion.OrderItemTypeCompanion

/**
 * View types of the order-completion list: value is what ComplateOrderItem.getComplateOrderItemType
 * returns.
 */
enum class OrderItemType(val value: Int) {
    OrderProduct(0),
    DobInputField(1),
    ProductsHeader(2);

    companion object : OrderItemTypeCompanion() {
        @JvmStatic
        val typeMap: Map<Int, OrderItemType> = entries.associateBy { it.value }
    }
}
