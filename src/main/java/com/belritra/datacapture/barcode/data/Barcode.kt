package com.belritra.datacapture.barcode.data

/** A recognized barcode: its decoded [data], null when the code carries none. */
class Barcode(val data: String?)
