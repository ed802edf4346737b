package eu.garlatra.picker.view.activities.orders.chat

import bindings.OrderProductDetailsBinding

// ChatActivity's slots of the shared binding (kind 3), in the order ChatActivity passes them.

/** The row list of the bundle's other orders. */
val OrderProductDetailsBinding.ordersContainer: Any? get() = firstView

/** The current order's letter. */
val OrderProductDetailsBinding.alphaNumberView: Any? get() = secondView

/** The current order's customer name. */
val OrderProductDetailsBinding.nameView: Any? get() = thirdView

/** The pager of the orders' chats. */
val OrderProductDetailsBinding.orderPager: Any? get() = fourthView

/** The screen's toolbar. */
val OrderProductDetailsBinding.toolbar: Any? get() = fifthView
