package com.belritra.datacapture.barcode

/** Toast that confirms that the torch was turned off. */
data class TorchDisabled(val text: String) : SparkScanToastColors()
