package types

/**
 * View types of one order's product list: value is what ProductListItem.getItemType returns
 * (an OrderProduct gives 1).
 */
enum class ListItemType(val value: Int) {
    OrderProduct(1),
    OrderTitle(0),
    CustomerRequest(2),
    ListFooter(3),
    Divider(4);

    companion object {
        @JvmStatic
        val byValue: Map<Int, ListItemType> = entries.associateBy { it.value }
    }
}
