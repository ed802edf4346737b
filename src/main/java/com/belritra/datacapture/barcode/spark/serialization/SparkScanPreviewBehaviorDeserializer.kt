/*
 * Reads a SparkScanPreviewBehavior from its JSON string and accepts only "default" and
 * "persistent".
 */
package com.belritra.datacapture.barcode.spark.serialization

import com.belritra.datacapture.barcode.spark.ui.SparkScanPreviewBehavior

object SparkScanPreviewBehaviorDeserializer {
    /**
     * Any other string, including a different case, throws IllegalArgumentException with the input
     * in its message.
     */
    @JvmStatic
    fun fromJson(json: String): SparkScanPreviewBehavior = when (json) {
        "default" -> SparkScanPreviewBehavior.DEFAULT
        "persistent" -> SparkScanPreviewBehavior.PERSISTENT
        else -> throw IllegalArgumentException("No match found for $json")
    }
}
