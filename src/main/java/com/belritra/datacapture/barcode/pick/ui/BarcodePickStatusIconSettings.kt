package com.belritra.datacapture.barcode.pick.ui

/** Settings of the status icons on highlights. */
class BarcodePickStatusIconSettings
