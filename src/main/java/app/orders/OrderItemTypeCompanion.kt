package app.orders

/** A logger whose messages are tagged with [tag]. */
class OrderItemTypeCompanion(val tag: String)
