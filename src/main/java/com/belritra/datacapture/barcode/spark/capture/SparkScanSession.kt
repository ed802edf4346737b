package com.belritra.datacapture.barcode.spark.capture

/** What SparkScan has scanned so far. */
interface SparkScanSession
