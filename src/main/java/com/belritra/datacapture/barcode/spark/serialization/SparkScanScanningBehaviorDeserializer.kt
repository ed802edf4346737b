/*
 * Reads a SparkScanScanningBehavior from its JSON string and accepts only "single" and
 * "continuous".
 */
package com.belritra.datacapture.barcode.spark.serialization

import com.belritra.datacapture.barcode.spark.ui.SparkScanScanningBehavior

object SparkScanScanningBehaviorDeserializer {
    /**
     * Any other string, including a different case, throws IllegalArgumentException with the input
     * in its message.
     */
    @JvmStatic
    fun fromJson(json: String): SparkScanScanningBehavior = when (json) {
        "single" -> SparkScanScanningBehavior.SINGLE
        "continuous" -> SparkScanScanningBehavior.CONTINUOUS
        else -> throw IllegalArgumentException("No match found for $json")
    }
}
