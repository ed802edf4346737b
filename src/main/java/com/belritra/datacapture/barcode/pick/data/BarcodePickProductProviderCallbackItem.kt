package com.belritra.datacapture.barcode.pick.data

/** An item's scanned data and the product it belongs to, if known. */
data class BarcodePickProductProviderCallbackItem(val itemData: String, val productIdentifier: String?)
