package com.belritra.datacapture.barcode.pick.ui

/** Sizes of the status icons on highlights, in dp. */
class BarcodePickStatusIconSettings(val minSize: Int = 24, val maxSize: Int = 48)
