package com.belritra.datacapture.barcode.capture

/** Receives what a barcode capture reads; every callback is optional. */
interface BarcodeCaptureListener
