package app.scan

/** The add-product scan screen, under the name its camera-ready callback uses. */
typealias ActionFragment = BarcodeScanFragment
