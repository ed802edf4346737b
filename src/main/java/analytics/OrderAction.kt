package analytics

/** What the picker did with an order ("Action" of the "Order Actions" event). */
enum class OrderAction(val value: String) {
    CHECKOUT("Checkout"),
    DELIVER("Deliver"),
    FLAGGED("Flagged"),
    NEXT_ORDER("Next Order");

    override fun toString(): String = value
}
