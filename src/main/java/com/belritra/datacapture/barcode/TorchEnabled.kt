package com.belritra.datacapture.barcode

/** Toast that confirms that the torch was turned on. */
data class TorchEnabled(val text: String) : SparkScanToastColors()
