package com.belritra.datacapture.barcode.capture

import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.capture.DataCaptureMode
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.source.Camera
import java.util.concurrent.CopyOnWriteArrayList

/** The barcode capture mode of a capture context; while disabled no barcode is reported. */
class BarcodeCapture : DataCaptureMode {
    @Volatile
    var isEnabled: Boolean = true

    override var dataCaptureContext: DataCaptureContext? = null

    /** The settings last applied. */
    var settings: BarcodeCaptureSettings? = null
        private set

    private val listeners = CopyOnWriteArrayList<BarcodeCaptureListener>()

    fun applySettings(settings: BarcodeCaptureSettings) {
        this.settings = settings
    }

    fun addListener(listener: BarcodeCaptureListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: BarcodeCaptureListener) {
        listeners.remove(listener)
    }

    /** Reports the code seen in [frame] to each listener, while enabled. */
    override fun processFrame(frame: FrameData) {
        val code = (frame as? Camera.Frame)?.code ?: return
        if (!isEnabled) return
        val session = BarcodeCaptureSession(listOf(Barcode(code)))
        for (listener in listeners) listener.onBarcodeScanned(this, session, frame)
    }
}
