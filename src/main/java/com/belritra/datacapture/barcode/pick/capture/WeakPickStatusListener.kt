/*
 * Relays the four numbered status callbacks to each of the BarcodePick's statusListeners, while
 * the observation start and stop callbacks do nothing.
 */
package com.belritra.datacapture.barcode.pick.capture

import com.belritra.datacapture.barcode.internal.module.pick.capture.BarcodePickStatusListenerInternal
import java.lang.ref.WeakReference

// Forwards status events to the owner's internal listeners for as long as the owner is alive.
internal class WeakPickStatusListener(owner: BarcodePick) : BarcodePickStatusListenerInternal {

    /**
     * Weak so this listener never keeps the BarcodePick reachable; once it is collected, get()
     * returns null and every event is silently dropped.
     */
    private val pickRef: WeakReference<BarcodePick> = WeakReference(owner)

    override fun onObservationStarted(mode: BarcodePick) {
    }

    override fun onObservationStopped(mode: BarcodePick) {
    }

    override fun onFirstStatusEvent() {
        pickRef.get()?.statusListeners?.forEach { it.onFirstStatusEvent() }
    }

    override fun onSecondStatusEvent() {
        pickRef.get()?.statusListeners?.forEach { it.onSecondStatusEvent() }
    }

    override fun onThirdStatusEvent() {
        pickRef.get()?.statusListeners?.forEach { it.onThirdStatusEvent() }
    }

    override fun onFourthStatusEvent() {
        pickRef.get()?.statusListeners?.forEach { it.onFourthStatusEvent() }
    }
}
