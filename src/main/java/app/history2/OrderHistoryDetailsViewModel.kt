package app.history2

/** The picked-products tab's view model (app.order.OrderDetailsFragment's), built by id 30: it ends the picking and uploads receipt photos. */
typealias OrderHistoryDetailsViewModel = app.order.OrderDetailsViewModel
