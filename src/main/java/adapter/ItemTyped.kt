package adapter

/**
 * A row of the order list; the value picks the row's view type (see types.OrderItemType).
 */
interface ItemTyped {
    fun getItemType(): Int
}
