/*
 * Delays the barcode count shutter callback until the camera has had time to focus.
 * triggerAutoFocusThen reads the focus flag, delay and frame source from BarcodeCount, then either
 * runs the callback at once or starts autofocus and posts the callback to the handler, which
 * defaults to the main looper.
 */
package com.belritra.datacapture.barcode

import android.os.Handler
import android.os.Looper
import com.belritra.datacapture.barcode.count.capture.BarcodeCount
import com.belritra.datacapture.barcode.internal.module.count.ui.handlers.BarcodeCountCameraHandler
import com.belritra.datacapture.core.source.Camera
import functional.ActionCallback

class AutoFocusCameraHandler @JvmOverloads constructor(
    private val barcodeCount: BarcodeCount,
    private val handler: Handler = Handler(Looper.getMainLooper())
) : BarcodeCountCameraHandler {

    override fun triggerAutoFocusThen(onFocus: () -> Unit) {
        if (!barcodeCount.triggerAutoFocusOnShutter) {
            onFocus()
            return
        }

        val context = barcodeCount.dataCaptureContext
        val frameSource = context?.frameSource as? Camera

        // A missing context or a frame source that is not a Camera skips focusing. The callback
        // then runs synchronously on the caller's thread, not later on the handler's thread.
        if (frameSource == null) {
            onFocus()
        } else {
            frameSource._impl().triggerAutoFocus()
            val delayInMS = barcodeCount.triggerAutoFocusDelay
            handler.postDelayed(onFocus, delayInMS)
        }
    }

    companion object {
        /** Runs a focus callback, as the posted runnable does once the delay is over. */
        @JvmStatic
        fun runOnFocus(onFocus: ActionCallback) {
            onFocus.invoke()
        }
    }
}
