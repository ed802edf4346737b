package com.belritra.datacapture.barcode.spark.ui

/** How carefully SparkScan checks a barcode before reporting it. */
enum class SparkScanScanningPrecision {
    DEFAULT,
    ACCURATE
}
