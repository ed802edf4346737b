package com.belritra.datacapture.barcode.spark.ui

/** The hand the SparkScan trigger button is placed for. */
enum class SparkScanViewHandMode {
    RIGHT,
    LEFT
}
