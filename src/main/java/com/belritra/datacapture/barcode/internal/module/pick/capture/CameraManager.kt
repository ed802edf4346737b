package com.belritra.datacapture.barcode.internal.module.pick.capture

import com.belritra.datacapture.core.capture.DataCaptureContext

/** The camera used by the pick view. */
interface CameraManager {
    fun observeFrames(action: (Any) -> Unit)

    fun switchTorchOff(onDone: () -> Unit)

    fun attachToContext(dataCaptureContext: DataCaptureContext)
}
