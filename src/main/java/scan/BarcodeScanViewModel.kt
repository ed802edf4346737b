package scan

/** The add-product scan screen's view model. */
typealias BarcodeScanViewModel = app.scan.ScanViewModel
