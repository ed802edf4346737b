package app.settings

/** The barcode-card scan screen's view model (DunnesBarcodeScanActivity's), built by the DI code under this name. */
typealias SettingsViewModel = app.orders.barcode.OrderViewModel
