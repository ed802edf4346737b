package com.belritra.datacapture.barcode.count.capture

import com.belritra.datacapture.barcode.count.feedback.BarcodeCountFeedback
import com.belritra.datacapture.core.capture.DataCaptureContext

/** The BarcodeCount capture mode. */
class BarcodeCount(val dataCaptureContext: DataCaptureContext?) {
    var feedback: BarcodeCountFeedback = BarcodeCountFeedback.defaultFeedback(true, true)

    /** Whether a shutter tap first triggers autofocus, and how long to wait for it, in ms. */
    var triggerAutoFocusOnShutter: Boolean = true
    var triggerAutoFocusDelay: Long = 500
}
