/*
 * Writes a SparkScanScanningBehavior as the JSON string that SparkScanScanningBehaviorDeserializer
 * accepts.
 */
package com.belritra.datacapture.barcode.spark.serialization

import com.belritra.datacapture.barcode.spark.ui.SparkScanScanningBehavior

object SparkScanScanningBehaviorSerializer {
    @JvmStatic
    fun toJson(scanningBehavior: SparkScanScanningBehavior): String = when (scanningBehavior) {
        SparkScanScanningBehavior.SINGLE -> "single"
        SparkScanScanningBehavior.CONTINUOUS -> "continuous"
    }
}
