package com.belritra.datacapture.barcode.ui.overlay

import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.viewfinder.Viewfinder

/**
 * Draws a barcode capture's results and its viewfinder over a capture view; the capture reads the frames of the
 * view's context.
 */
class BarcodeCaptureOverlay private constructor(val barcodeCapture: BarcodeCapture, val view: DataCaptureView?) {
    init {
        view?.dataCaptureContext?.addMode(barcodeCapture)
    }

    var viewfinder: Viewfinder? = null

    companion object {
        @JvmStatic
        fun newInstance(barcodeCapture: BarcodeCapture, view: DataCaptureView?): BarcodeCaptureOverlay =
            BarcodeCaptureOverlay(barcodeCapture, view)
    }
}
