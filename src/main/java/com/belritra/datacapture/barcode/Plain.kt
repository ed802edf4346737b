package com.belritra.datacapture.barcode

/** A toast with the app's own text. */
data class Plain(val text: String) : SparkScanToastColors()
