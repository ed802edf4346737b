package app.bundle

/** The DI code builds the orders page's view model under this name. */
typealias BundleViewModel = app.orders.SharedViewModel
