package com.belritra.datacapture.barcode.find.capture

/** An item to find, known by its barcode data. */
data class BarcodeFindItem(val barcodeData: String)
