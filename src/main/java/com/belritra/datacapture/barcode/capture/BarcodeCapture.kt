package com.belritra.datacapture.barcode.capture

/** The barcode capture mode of a capture context; while disabled no barcode is reported. */
class BarcodeCapture {
    var isEnabled: Boolean = true
}
