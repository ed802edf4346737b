package order

/** The view model that DispatchLambda 15 hands the picking end's result to: the picked-products tab's. */
typealias OrderDetailViewModel = app.order.OrderDetailsViewModel
