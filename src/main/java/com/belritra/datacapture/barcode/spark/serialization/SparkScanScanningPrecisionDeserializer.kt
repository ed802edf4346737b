/*
 * Reads a SparkScanScanningPrecision from its JSON string and accepts only "default" and
 * "accurate".
 */
package com.belritra.datacapture.barcode.spark.serialization

import com.belritra.datacapture.barcode.spark.ui.SparkScanScanningPrecision

object SparkScanScanningPrecisionDeserializer {
    /**
     * Any other string, including a different case, throws IllegalArgumentException with the input
     * in its message.
     */
    @JvmStatic
    fun fromJson(json: String): SparkScanScanningPrecision = when (json) {
        "default" -> SparkScanScanningPrecision.DEFAULT
        "accurate" -> SparkScanScanningPrecision.ACCURATE
        else -> throw IllegalArgumentException("No match found for $json")
    }
}
