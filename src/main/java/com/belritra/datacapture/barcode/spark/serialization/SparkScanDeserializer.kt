package com.belritra.datacapture.barcode.spark.serialization

/** Reads SparkScan modes from JSON, telling its listener as it goes. */
class SparkScanDeserializer {
    var listener: SparkScanDeserializerListener? = null
}
