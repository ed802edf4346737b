package types

import io.sentry.hints.i_2

/**
 * View types of the order list: value is what ItemTyped.getItemType returns.
 */
enum class OrderItemType(val value: Int) {
    Order(0),
    AtStoreFooter(1),
    OrderSubheader(2),
    OrderHeader(3);

    companion object : i_2() {
        @JvmStatic
        val byValue: Map<Int, OrderItemType> = entries.associateBy { it.value }

        @JvmStatic
        val hint: i_2
            get() = this
    }
}
