package com.belritra.datacapture.barcode.internal.module.pick.capture

import com.belritra.datacapture.barcode.pick.capture.BarcodePick

/**
 * Told when the pick mode starts and stops observing, and when its status changes. The numbered
 * status events are started, stopped, freezed and paused, in that order.
 */
interface BarcodePickStatusListenerInternal {
    fun onObservationStarted(mode: BarcodePick)

    fun onObservationStopped(mode: BarcodePick)

    fun onStatusStarted() {}

    fun onStatusStopped() {}

    fun onStatusFreezed() {}

    fun onStatusPaused() {}

    fun onFirstStatusEvent() = onStatusStarted()

    fun onSecondStatusEvent() = onStatusStopped()

    fun onThirdStatusEvent() = onStatusFreezed()

    fun onFourthStatusEvent() = onStatusPaused()
}
