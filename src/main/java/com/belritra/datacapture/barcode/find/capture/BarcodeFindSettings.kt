package com.belritra.datacapture.barcode.find.capture

/** Settings of the BarcodeFind mode. */
class BarcodeFindSettings
