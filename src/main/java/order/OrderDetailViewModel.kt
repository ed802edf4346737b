package order

/** The view model that DispatchLambda 15 hands a page of past orders to: the past orders page's. */
typealias OrderDetailViewModel = app.myorder.MyOrderViewModel
