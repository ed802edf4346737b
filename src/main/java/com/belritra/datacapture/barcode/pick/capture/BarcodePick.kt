package com.belritra.datacapture.barcode.pick.capture

import com.belritra.datacapture.barcode.internal.module.pick.capture.BarcodePickStatusListenerInternal
import com.belritra.datacapture.barcode.internal.module.tracking.capture.TrackedObject
import java.util.concurrent.CopyOnWriteArrayList

/** The pick capture mode: keeps the pick state of each tracked item. */
class BarcodePick {
    internal val statusListeners = CopyOnWriteArrayList<BarcodePickStatusListenerInternal>()

    private val states = HashMap<String, BarcodePickState>()

    /** Picks the item of a tapped track, or puts it back when it was already picked. */
    fun pick(track: TrackedObject) {
        val data = track.trackingPlace ?: return
        states[data] = if (states[data] == BarcodePickState.PICKED) {
            BarcodePickState.TO_PICK
        } else {
            BarcodePickState.PICKED
        }
    }
}
