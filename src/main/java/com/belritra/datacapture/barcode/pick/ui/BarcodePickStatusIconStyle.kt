package com.belritra.datacapture.barcode.pick.ui

/** The style of the status icon shown on an item's highlight. */
class BarcodePickStatusIconStyle
