package com.belritra.datacapture.barcode

/** Toast that confirms that the camera zoomed in. */
data class ZoomedIn(val text: String) : SparkScanToastColors()
