package com.belritra.datacapture.barcode

import android.os.Handler
import android.os.Looper

/** A [TrackingMarker] on the main thread: one pending action at a time. */
class TrackingMarkerImpl : TrackingMarker {
    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    override fun start(action: () -> Unit, delayMs: Long) {
        reset()
        pending = Runnable { action() }.also { handler.postDelayed(it, delayMs) }
    }

    override fun reset() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
    }
}
