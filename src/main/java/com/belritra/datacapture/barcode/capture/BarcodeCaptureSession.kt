package com.belritra.datacapture.barcode.capture

import com.belritra.datacapture.barcode.data.Barcode

/** What a barcode capture read in one frame. */
class BarcodeCaptureSession(val newlyRecognizedBarcodes: List<Barcode>)
