package app.overview

/** The order screen's view model (OrderActivity's). */
typealias OverviewViewModel = app.order.ui2.OrderRepository
