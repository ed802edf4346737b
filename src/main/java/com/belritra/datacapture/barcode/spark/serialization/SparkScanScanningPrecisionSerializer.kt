/*
 * Writes a SparkScanScanningPrecision as the JSON string that
 * SparkScanScanningPrecisionDeserializer accepts.
 */
package com.belritra.datacapture.barcode.spark.serialization

import com.belritra.datacapture.barcode.spark.ui.SparkScanScanningPrecision

object SparkScanScanningPrecisionSerializer {
    @JvmStatic
    fun toJson(scanningPrecision: SparkScanScanningPrecision): String = when (scanningPrecision) {
        SparkScanScanningPrecision.DEFAULT -> "default"
        SparkScanScanningPrecision.ACCURATE -> "accurate"
    }
}
