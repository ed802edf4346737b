package com.belritra.datacapture.barcode.count.capture

/** Settings of the BarcodeCount mode. */
class BarcodeCountSettings
