package app.action

import app.events.OrderEvent

/** Told when the orders of the order screen were updated. */
interface ActionCallback {
    fun onOrderUpdated(event: OrderEvent)
}
