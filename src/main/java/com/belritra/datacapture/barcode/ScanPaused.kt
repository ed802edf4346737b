package com.belritra.datacapture.barcode

/** Toast shown while scanning is paused; it stays until dismissed. */
data class ScanPaused(val text: String) : SparkScanToastColors()
