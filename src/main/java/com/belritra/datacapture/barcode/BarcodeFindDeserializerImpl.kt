/*
 * Creates a BarcodeFind mode and updates it from JSON for the deserializer helper contract. Only
 * the mode's feedback is read from JSON. Settings are created empty and applied as given, and
 * clear has no state to reset.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.find.capture.BarcodeFind
import com.belritra.datacapture.barcode.find.capture.BarcodeFindSettings
import com.belritra.datacapture.barcode.find.feedback.BarcodeFindFeedback
import com.belritra.datacapture.barcode.internal.module.find.serialization.BarcodeFindDeserializerHelper
import com.belritra.datacapture.core.common.feedback.Feedback
import com.belritra.datacapture.core.internal.sdk.common.feedback.FeedbackDeserializer
import com.belritra.datacapture.core.json.JsonValue

class BarcodeFindDeserializerImpl : BarcodeFindDeserializerHelper {

    override fun createMode() = BarcodeFind(BarcodeFindSettings())

    override fun updateModeFromJson(
        barcodeFind: BarcodeFind,
        json: JsonValue
    ) {
        // Without a "feedback" key, the mode keeps whatever feedback it already has.
        if (!json.contains("feedback")) {
            return
        }
        val feedbackJson = json.requireByKey("feedback")
        // A missing sub-key falls back to the default feedback, not to the mode's current value.
        // For example, {"feedback": {"found": {...}}} parses found and resets itemListUpdated to
        // its default.
        val default = BarcodeFindFeedback.defaultFeedback()
        val found: Feedback = if (feedbackJson.contains("found")) {
            FeedbackDeserializer.fromJson(feedbackJson.requireByKey("found"))
        } else {
            default.found
        }
        val itemListUpdated: Feedback = if (feedbackJson.contains("itemListUpdated")) {
            FeedbackDeserializer.fromJson(feedbackJson.requireByKey("itemListUpdated"))
        } else {
            default.itemListUpdated
        }
        // The whole feedback object is replaced, not patched field by field.
        barcodeFind.feedback = BarcodeFindFeedback().also {
            it.found = found
            it.itemListUpdated = itemListUpdated
        }
    }

    override fun applySettings(barcodeFind: BarcodeFind, settings: BarcodeFindSettings) {
        barcodeFind.applySettings(settings)
    }

    override fun createSettings() = BarcodeFindSettings()

    // No settings are read from JSON.
    override fun updateSettingsFromJson(settings: BarcodeFindSettings, json: JsonValue) { }

    override fun clear() {
    }
}
