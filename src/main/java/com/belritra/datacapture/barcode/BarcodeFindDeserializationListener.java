package com.belritra.datacapture.barcode;

import com.belritra.datacapture.barcode.find.capture.BarcodeFind;
import com.belritra.datacapture.barcode.find.capture.BarcodeFindSettings;
import com.belritra.datacapture.barcode.find.serialization.BarcodeFindDeserializer;
import com.belritra.datacapture.core.json.JsonValue;

/**
 * A listener for {@link com.belritra.datacapture.barcode.find.serialization.BarcodeFindDeserializer}.
 */
public interface BarcodeFindDeserializationListener {
    /**
     * Called when the deserializer started deserializing {@link com.belritra.datacapture.barcode.find.capture.BarcodeFindSettings}.
     *
     * @param deserializer The BarcodeFindDeserializer that started the deserialization process.
     * @param settings The settings that are deserialized.
     * @param jsonValue The JSON value that represents the settings.
     */
    void onSettingsDeserializationStarted(BarcodeFindDeserializer deserializer,
                                          BarcodeFindSettings settings,
                                          JsonValue jsonValue);

    /**
     * Called when the deserializer finished deserializing {@link com.belritra.datacapture.barcode.find.capture.BarcodeFindSettings}.
     *
     * @param deserializer The BarcodeFindDeserializer that started the deserialization process.
     * @param settings The settings that are deserialized.
     * @param jsonValue The JSON value that represents the settings.
     */
    void onSettingsDeserializationFinished(BarcodeFindDeserializer deserializer,
                                           BarcodeFindSettings settings,
                                           JsonValue jsonValue);

    /**
     * Called when the deserializer started deserializing {@link com.belritra.datacapture.barcode.find.capture.BarcodeFind}.
     *
     * @param deserializer The BarcodeFindDeserializer that started the deserialization process.
     * @param mode The mode that is deserialized.
     * @param jsonValue The JSON value that represents the mode.
     */
    void onModeDeserializationStarted(BarcodeFindDeserializer deserializer,
                                      BarcodeFind mode,
                                      JsonValue jsonValue);

    /**
     * Called when the deserializer finished deserializing {@link com.belritra.datacapture.barcode.find.capture.BarcodeFind}.
     *
     * @param deserializer The BarcodeFindDeserializer that started the deserialization process.
     * @param mode The mode that is deserialized.
     * @param jsonValue The JSON value that represents the mode.
     */
    void onModeDeserializationFinished(BarcodeFindDeserializer deserializer,
                                       BarcodeFind mode,
                                       JsonValue jsonValue);
}
