package com.belritra.datacapture.barcode.spark.serialization

import com.belritra.datacapture.barcode.spark.capture.SparkScan
import com.belritra.datacapture.barcode.spark.capture.SparkScanSettings
import com.belritra.datacapture.core.json.JsonValue

/**
 * All four callbacks have empty default bodies, so a Kotlin implementation overrides only the ones
 * it needs. Any callback left out is simply skipped rather than failing. Mode and settings each
 * get their own started and finished pair.
 */
interface SparkScanDeserializerListener {
    /**
     * Called before a mode will be deserialized from a JSON data.
     * @param deserializer [SparkScanDeserializer] that invoked this callback.
     * @param mode Existing [SparkScan] instance that will be updated with
     * the deserialized data.
     * @param json JSON data from which the mode will be deserialized.
     */
    fun onModeDeserializationStarted(
        deserializer: SparkScanDeserializer,
        mode: SparkScan,
        json: JsonValue
    ) {}

    /**
     * Called when a mode finished deserialization from a JSON data.
     * @param deserializer [SparkScanDeserializer] that invoked this callback.
     * @param mode Updated [SparkScan] instance with the deserialized data.
     * @param json JSON data from which the mode was deserialized.
     */
    fun onModeDeserializationFinished(
        deserializer: SparkScanDeserializer,
        mode: SparkScan,
        json: JsonValue
    ) {}

    /**
     * Called before a settings will be deserialized from a JSON data.
     * @param deserializer [SparkScanDeserializer] that invoked this callback.
     * @param settings Existing [SparkScanSettings] instance that will be
     * updated with the deserialized data.
     * @param json JSON data from which the settings will be deserialized.
     */
    fun onSettingsDeserializationStarted(
        deserializer: SparkScanDeserializer,
        settings: SparkScanSettings,
        json: JsonValue
    ) {}

    /**
     * Called when a settings finished deserialization from a JSON data.
     * @param deserializer [SparkScanDeserializer] that invoked this callback.
     * @param settings Updated [SparkScanSettings] instance with the deserialized data.
     * @param json JSON data from which the settings were deserialized.
     */
    fun onSettingsDeserializationFinished(
        deserializer: SparkScanDeserializer,
        settings: SparkScanSettings,
        json: JsonValue
    ) {}
}
