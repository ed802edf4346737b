package types

import io.sentry.hints.i_2

/**
 * View types of the order list: value is what ItemTyped.getItemType returns (an order 0, the footer 1, the
 * bundle header 4).
 */
enum class OrderItemType(val value: Int) {
    Order(0),
    AtStoreFooter(1),
    OrderSubheader(2),
    OrderHeader(4);

    companion object : i_2() {
        @JvmStatic
        val byValue: Map<Int, OrderItemType> = entries.associateBy { it.value }

        @JvmStatic
        val hint: i_2
            get() = this
    }
}
