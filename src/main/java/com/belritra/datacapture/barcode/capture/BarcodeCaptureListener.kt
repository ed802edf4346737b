package com.belritra.datacapture.barcode.capture

import com.belritra.datacapture.core.data.FrameData

/** Receives what a barcode capture reads; every callback is optional. */
interface BarcodeCaptureListener {
    /** Called with the codes newly read in [data]. */
    fun onBarcodeScanned(barcodeCapture: BarcodeCapture, session: BarcodeCaptureSession, data: FrameData) {}
}
