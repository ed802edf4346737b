package app.orders.manualreason

import bindings.OrderProductDetailsBinding

// The manual-reason page's views under their own names, in the slots ManualReasonFragment fills.

val OrderProductDetailsBinding.button: Any? get() = firstView
val OrderProductDetailsBinding.infoView: Any? get() = secondView
val OrderProductDetailsBinding.textInput: Any? get() = thirdView
val OrderProductDetailsBinding.productInfoPart: Any? get() = fourthView
val OrderProductDetailsBinding.reasonsLayout: Any? get() = fifthView
val OrderProductDetailsBinding.tagFlow: Any? get() = sixthView
