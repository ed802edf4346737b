/*
 * Declares what the BarcodeFind deserializer needs: creating a mode and its settings, updating
 * either one from JSON, applying settings to a mode, and clearing whatever the helper holds.
 */
package com.belritra.datacapture.barcode.internal.module.find.serialization

import com.belritra.datacapture.barcode.find.capture.BarcodeFind
import com.belritra.datacapture.barcode.find.capture.BarcodeFindSettings
import com.belritra.datacapture.core.json.JsonValue

/** Makes and updates BarcodeFind modes and settings for the deserializer. */
interface BarcodeFindDeserializerHelper {
    fun createMode(): BarcodeFind

    fun updateModeFromJson(barcodeFind: BarcodeFind, json: JsonValue)

    fun applySettings(barcodeFind: BarcodeFind, settings: BarcodeFindSettings)

    fun createSettings(): BarcodeFindSettings

    fun updateSettingsFromJson(settings: BarcodeFindSettings, json: JsonValue)

    fun clear()
}
