package com.belritra.datacapture.barcode.pick.ui

import com.belritra.datacapture.barcode.internal.module.pick.capture.BarcodePickStatusListenerInternal
import com.belritra.datacapture.barcode.pick.capture.BarcodePick
import java.lang.ref.WeakReference

/**
 * Relays pick status events to the view's matching handlers. Observation start and stop are
 * ignored, and events arriving after the view is collected are dropped.
 */
internal class BarcodePickViewStatusForwarder(
    barcodePickView: BarcodePickView
) : BarcodePickStatusListenerInternal {

    // Held weakly so the listener does not keep the view alive.
    private val viewRef = WeakReference(barcodePickView)

    override fun onObservationStarted(pick: BarcodePick) {
        // We don't do anything in this case.
    }

    override fun onObservationStopped(pick: BarcodePick) {
        // We don't do anything in this case.
    }

    override fun onStatusStarted() {
        // A null reference means the view is gone, so the event is discarded.
        viewRef.get()?.onStatusListenerStarted()
    }

    override fun onStatusStopped() {
        viewRef.get()?.onStatusListenerStopped()
    }

    override fun onStatusFreezed() {
        viewRef.get()?.onStatusListenerFreezed()
    }

    override fun onStatusPaused() {
        viewRef.get()?.onStatusListenerPaused()
    }
}
