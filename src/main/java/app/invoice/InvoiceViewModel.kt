package app.invoice

/** The invoice adjustment screen's view model (InvoiceAdjustmentActivity's StatusViewModel). */
typealias InvoiceViewModel = app.viewmodel.StatusViewModel
