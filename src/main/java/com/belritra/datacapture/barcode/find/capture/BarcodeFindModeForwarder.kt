/*
 * Relays each internal mode and search callback to every internal listener registered on a
 * BarcodeFind, which it holds only through a weak reference. Each handler first resolves that
 * reference and returns quietly if the owner has been collected, so later events are dropped
 * rather than failing. Start and stop events hand listeners the resolved owner, while session,
 * pause and stop events pass their own arguments through unchanged.
 */
package com.belritra.datacapture.barcode.find.capture

import com.belritra.datacapture.barcode.internal.module.find.capture.InternalBarcodeFindListener
import com.belritra.datacapture.barcode.internal.module.find.capture.NativeBarcodeFindItem
import com.belritra.datacapture.barcode.internal.module.find.capture.NativeBarcodeFindSession
import com.belritra.datacapture.core.data.FrameData
import java.lang.ref.WeakReference

/** Forwards internal events to the internal listeners of a weakly held [BarcodeFind]. */
internal class BarcodeFindModeForwarder(owner: BarcodeFind) :
    InternalBarcodeFindListener {

    /**
     * A weak reference means this forwarder does not by itself keep the BarcodeFind from being
     * garbage collected.
     */
    private val ownerRef: WeakReference<BarcodeFind> = WeakReference(owner)

    override fun onModeStarted(mode: BarcodeFind) {
        val barcodeFind = ownerRef.get() ?: return

        // The resolved owner is passed instead of the mode argument, so listeners always receive
        // the BarcodeFind this forwarder was built with.
        barcodeFind.internalListeners.forEach { it.onModeStarted(barcodeFind) }
    }

    override fun onModeStopped(mode: BarcodeFind) {
        val barcodeFind = ownerRef.get() ?: return

        barcodeFind.internalListeners.forEach { it.onModeStopped(barcodeFind) }
    }

    override fun onSessionUpdated(
        mode: BarcodeFind,
        session: NativeBarcodeFindSession,
        data: FrameData
    ) {
        val barcodeFind = ownerRef.get() ?: return

        // Unlike the start and stop handlers, the incoming mode is forwarded as received.
        barcodeFind.internalListeners.forEach { it.onSessionUpdated(mode, session, data) }
    }

    override fun onSearchStopped(barcodes: HashSet<NativeBarcodeFindItem>) {
        val owner = ownerRef.get() ?: return

        owner.internalListeners.forEach { it.onSearchStopped(barcodes) }
    }

    override fun onSearchPaused(barcodes: HashSet<NativeBarcodeFindItem>) {
        val owner = ownerRef.get() ?: return

        owner.internalListeners.forEach { it.onSearchPaused(barcodes) }
    }

    override fun onSearchStarted() {
        val barcodeFind = ownerRef.get() ?: return

        barcodeFind.internalListeners.forEach { it.onSearchStarted() }
    }
}
