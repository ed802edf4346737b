package com.google.android.gms.internal.measurement

import android.os.Bundle
import com.google.android.gms.measurement.api.AppMeasurementSdk

/** What the measurement service holds for a registered listener: it passes each event on. */
class EventListenerWrapper(val listener: AppMeasurementSdk.OnEventListener) {
    fun onEvent(origin: String, name: String, params: Bundle, timestampMillis: Long) {
        listener.onEvent(origin, name, params, timestampMillis)
    }
}
