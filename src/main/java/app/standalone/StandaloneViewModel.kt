package app.standalone

/** The barcode scan screen's view model (DunnesBarcodeScanActivity's). */
typealias StandaloneViewModel = app.orders.barcode.OrderViewModel
