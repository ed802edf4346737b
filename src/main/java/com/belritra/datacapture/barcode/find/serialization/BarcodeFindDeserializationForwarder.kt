/*
 * Relays the mode and settings start/finish callbacks to whatever listener the owning
 * BarcodeFindDeserializer has when each call arrives. Arguments pass through unchanged, and an
 * event is silently dropped when the owner has been collected or has no listener.
 */
package com.belritra.datacapture.barcode.find.serialization

import com.belritra.datacapture.barcode.BarcodeFindDeserializationListener
import com.belritra.datacapture.barcode.find.capture.BarcodeFind
import com.belritra.datacapture.barcode.find.capture.BarcodeFindSettings
import com.belritra.datacapture.core.json.JsonValue
import java.lang.ref.WeakReference

// Forwards deserialization events to the owning deserializer's listener, holding the owner weakly.
internal class BarcodeFindDeserializationForwarder(deserializer: BarcodeFindDeserializer) :
    BarcodeFindDeserializationListener {

    /**
     * Weak so this forwarder does not by itself keep the deserializer reachable; once it is
     * collected, get() returns null.
     */
    private val deserializerRef: WeakReference<BarcodeFindDeserializer> =
        WeakReference(deserializer)

    override fun onModeDeserializationFinished(
        deserializer: BarcodeFindDeserializer,
        find: BarcodeFind,
        value: JsonValue
    ) {
        // The listener is read on every call, so one set after construction still gets events; the
        // deserializer argument is forwarded as received, not swapped for the referenced owner.
        deserializerRef.get()?.listener?.onModeDeserializationFinished(deserializer, find, value)
    }

    override fun onModeDeserializationStarted(
        deserializer: BarcodeFindDeserializer,
        find: BarcodeFind,
        value: JsonValue
    ) {
        deserializerRef.get()?.listener?.onModeDeserializationStarted(deserializer, find, value)
    }

    override fun onSettingsDeserializationFinished(
        deserializer: BarcodeFindDeserializer,
        settings: BarcodeFindSettings,
        value: JsonValue
    ) {
        deserializerRef.get()
            ?.listener?.onSettingsDeserializationFinished(deserializer, settings, value)
    }

    override fun onSettingsDeserializationStarted(
        deserializer: BarcodeFindDeserializer,
        settings: BarcodeFindSettings,
        value: JsonValue
    ) {
        deserializerRef.get()
            ?.listener?.onSettingsDeserializationStarted(deserializer, settings, value)
    }
}
