package eu.garlatra.picker.view.activities.auth.signIn

import bindings.OrderProductDetailsBinding

/** The toolbar's right-hand button (the toolbar binding's second slot), which closes a screen. */
val OrderProductDetailsBinding.closeButton: Any?
    get() = secondView
