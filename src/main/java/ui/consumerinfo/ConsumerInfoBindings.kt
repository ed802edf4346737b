package ui.consumerinfo

import bindings.ActivityBinding

/** The consumer info screen's container of consumer cards (the binding's first slot). */
val ActivityBinding.first: Any? get() = firstView

/** A consumer card's name row (the card number binding's second slot). */
val ActivityBinding.second: Any? get() = secondView
