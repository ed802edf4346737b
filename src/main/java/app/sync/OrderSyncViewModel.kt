package app.sync

/** The delivery scan screen's view model (ScanFragment's): it adds receipt barcodes. */
typealias OrderSyncViewModel = app.delivery.ScanViewModel
