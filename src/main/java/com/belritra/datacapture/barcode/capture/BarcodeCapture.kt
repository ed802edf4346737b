package com.belritra.datacapture.barcode.capture

/** The barcode capture mode of a capture context; while disabled no barcode is reported. */
class BarcodeCapture {
    var isEnabled: Boolean = true

    /** The settings last applied. */
    var settings: BarcodeCaptureSettings? = null
        private set

    private val listeners = ArrayList<BarcodeCaptureListener>()

    fun applySettings(settings: BarcodeCaptureSettings) {
        this.settings = settings
    }

    fun addListener(listener: BarcodeCaptureListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun removeListener(listener: BarcodeCaptureListener) {
        listeners.remove(listener)
    }
}
