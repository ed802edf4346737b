package com.belritra.datacapture.barcode.spark.ui

/** Whether SparkScan stops after one barcode or keeps scanning. */
enum class SparkScanScanningBehavior {
    SINGLE,
    CONTINUOUS
}
