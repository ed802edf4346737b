package com.belritra.datacapture.barcode

/**
 * Toast that confirms that Continuous Scanning has been disabled.
 */
data class ContinuousModeDisabled(
    val text: String
) : SparkScanToastColors()
