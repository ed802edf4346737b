package com.belritra.datacapture.barcode.spark.capture

/** The SparkScan capture mode. */
class SparkScan
