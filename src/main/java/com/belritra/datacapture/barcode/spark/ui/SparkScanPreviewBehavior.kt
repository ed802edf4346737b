package com.belritra.datacapture.barcode.spark.ui

/** Whether the SparkScan preview hides when idle or stays. */
enum class SparkScanPreviewBehavior {
    DEFAULT,
    PERSISTENT
}
