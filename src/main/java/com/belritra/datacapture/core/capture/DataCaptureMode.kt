package com.belritra.datacapture.core.capture

import com.belritra.datacapture.core.data.FrameData

/** A capture mode, such as barcode capture: reads the frames of the context it was added to. */
interface DataCaptureMode {
    var dataCaptureContext: DataCaptureContext?

    fun processFrame(frame: FrameData)
}
