/*
 * Declares callbacks fired before and after a BarcodeFind mode or its settings are deserialized,
 * each receiving the deserializer, the object being filled and its JSON.
 */
package com.belritra.datacapture.barcode.find.serialization

import com.belritra.datacapture.barcode.find.capture.BarcodeFind
import com.belritra.datacapture.barcode.find.capture.BarcodeFindSettings
import com.belritra.datacapture.core.json.JsonValue

interface BarcodeFindDeserializerListener {
    /**
     * Every hook has an empty default body, so implementers override only the ones they need.
     */
    fun onModeDeserializationStarted(
        deserializer: BarcodeFindDeserializer,
        mode: BarcodeFind,
        json: JsonValue
    ) {}

    fun onModeDeserializationFinished(
        deserializer: BarcodeFindDeserializer,
        mode: BarcodeFind,
        json: JsonValue
    ) {}

    fun onSettingsDeserializationStarted(
        deserializer: BarcodeFindDeserializer,
        settings: BarcodeFindSettings,
        json: JsonValue
    ) {}

    fun onSettingsDeserializationFinished(
        deserializer: BarcodeFindDeserializer,
        settings: BarcodeFindSettings,
        json: JsonValue
    ) {}
}
