package com.belritra.datacapture.barcode.spark.capture

/** Settings of the SparkScan mode. */
class SparkScanSettings
