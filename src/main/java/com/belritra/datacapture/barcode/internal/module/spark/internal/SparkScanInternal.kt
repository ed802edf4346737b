package com.belritra.datacapture.barcode.internal.module.spark.internal

/** The SparkScan mode as the view sees it. */
interface SparkScanInternal
