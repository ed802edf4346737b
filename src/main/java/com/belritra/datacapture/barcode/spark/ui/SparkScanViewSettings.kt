package com.belritra.datacapture.barcode.spark.ui

/** Options of the SparkScan view. */
class SparkScanViewSettings {
    var toastSettings: SparkScanToastSettings = SparkScanToastSettings()
}
