package app.chat

import bindings.OrderProductDetailsBinding

/** ChatActivity's order pager in its binding (see the chat activity's package). */
val OrderProductDetailsBinding.orderPager: Any? get() = fourthView
