package com.belritra.datacapture.barcode

/** Toast that confirms that Continuous Scanning has been enabled. */
data class ContinuousModeEnabled(val text: String) : SparkScanToastColors()
