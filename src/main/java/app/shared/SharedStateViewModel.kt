package app.shared

/** The picked-products tab's view model (app.order.OrderDetailsFragment's): it ends the picking. */
typealias SharedStateViewModel = app.order.OrderDetailsViewModel
