package com.belritra.datacapture.barcode.count.serialization

import com.belritra.datacapture.barcode.count.capture.BarcodeCount
import com.belritra.datacapture.barcode.count.capture.BarcodeCountSettings
import com.belritra.datacapture.barcode.count.internal.module.serialization.NativeBarcodeCountDeserializerListener
import com.belritra.datacapture.barcode.count.ui.overlay.BarcodeCountBasicOverlay
import com.belritra.datacapture.core.json.JsonValue
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction
import com.belritra.datacapture.tools.internal.sdk.ProxyReversedAdapter

/**
 * Provide means to listen to deserializer events involved while deserializing a barcode count experience.
 */
@ProxyReversedAdapter(
    owner = BarcodeCountDeserializer::class,
    value = NativeBarcodeCountDeserializerListener::class
)
interface BarcodeCountDeserializerListener {

    /**
     * Called before the Barcode Count mode deserialization started.
     *
     * @param deserializer The `BarcodeCountDeserializer` that started the deserialization.
     * @param mode The `BarcodeCount` mode that is created after deserialization finished.
     * @param json The JSON value from where the Barcode Count mode is deserialized.
     */
    @ProxyFunction
    fun onModeDeserializationStarted(
        deserializer: BarcodeCountDeserializer,
        mode: BarcodeCount,
        json: JsonValue
    ) { }

    /**
     * Called after the Barcode Count mode has finished deserializing.
     *
     * @param deserializer The `BarcodeCountDeserializer` that started the deserialization.
     * @param mode The `BarcodeCount` mode that is created after deserialization finished.
     * @param json The JSON value from where the Barcode Count mode is deserialized.
     */
    @ProxyFunction
    fun onModeDeserializationFinished(
        deserializer: BarcodeCountDeserializer,
        mode: BarcodeCount,
        json: JsonValue
    ) { }

    /**
     * Called before the Barcode Count mode settings deserialization started.
     *
     * @param deserializer The `BarcodeCountDeserializer` that started the deserialization.
     * @param settings The `BarcodeCountSettings` object that will be created after deserialization finishes.
     * @param json The JSON value from where the `BarcodeCountSettings` object is deserialized.
     */
    @ProxyFunction
    fun onSettingsDeserializationStarted(
        deserializer: BarcodeCountDeserializer,
        settings: BarcodeCountSettings,
        json: JsonValue
    ) { }

    /**
     * Called after finishing deserialization of the Barcode Count mode settings.
     *
     * @param deserializer The `BarcodeCountDeserializer` that started the deserialization.
     * @param settings The `BarcodeCountSettings` object that was created after deserialization finished.
     * @param json The JSON value from where the `BarcodeCountSettings` object is deserialized.
     */
    @ProxyFunction
    fun onSettingsDeserializationFinished(
        deserializer: BarcodeCountDeserializer,
        settings: BarcodeCountSettings,
        json: JsonValue
    ) { }

    /**
     * Called before the Barcode Count basic overlay deserialization started.
     *
     * @param deserializer The `BarcodeCountDeserializer` that started the deserialization.
     * @param overlay The `BarcodeCountBasicOverlay` that is created after deserialization finished.
     * @param json The JSON value from where the overlay is deserialized.
     */
    @ProxyFunction
    fun onBasicOverlayDeserializationStarted(
        deserializer: BarcodeCountDeserializer,
        overlay: BarcodeCountBasicOverlay,
        json: JsonValue
    ) { }

    /**
     * Called after the Barcode Count basic overlay has finished deserializing.
     *
     * @param deserializer The `BarcodeCountDeserializer` that started the deserialization.
     * @param overlay The `BarcodeCountBasicOverlay` that is created after deserialization finished.
     * @param json The JSON value from where the overlay is deserialized.
     */
    @ProxyFunction
    fun onBasicOverlayDeserializationFinished(
        deserializer: BarcodeCountDeserializer,
        overlay: BarcodeCountBasicOverlay,
        json: JsonValue
    ) { }
}
