package app.debug

/** The product details screen's view model (OrderProductDetailsActivity's). */
typealias DebugMetaViewModel = app.picker.orders2.OrderDetailsViewModel
