package com.belritra.datacapture.barcode.pick.ui


/** The status icon shown on an item's highlight, with its text. */
data class BarcodePickStatusIconStyle(val iconResId: Int, val text: String)
