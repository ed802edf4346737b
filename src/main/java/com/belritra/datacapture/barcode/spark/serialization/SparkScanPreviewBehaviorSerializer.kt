/*
 * Writes a SparkScanPreviewBehavior as the JSON string that SparkScanPreviewBehaviorDeserializer
 * accepts.
 */
package com.belritra.datacapture.barcode.spark.serialization

import com.belritra.datacapture.barcode.spark.ui.SparkScanPreviewBehavior

object SparkScanPreviewBehaviorSerializer {
    @JvmStatic
    fun toJson(scanningPrecision: SparkScanPreviewBehavior): String = when (scanningPrecision) {
        SparkScanPreviewBehavior.DEFAULT -> "default"
        SparkScanPreviewBehavior.PERSISTENT -> "persistent"
    }
}
