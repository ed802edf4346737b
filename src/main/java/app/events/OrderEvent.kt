package app.events

/** An update of the orders shown by the order screen; [payload] is the number of top tabs to show. */
class OrderEvent(@JvmField val payload: Int)
