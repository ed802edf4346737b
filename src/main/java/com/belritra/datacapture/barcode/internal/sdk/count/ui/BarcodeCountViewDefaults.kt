package com.belritra.datacapture.barcode.internal.sdk.count.ui

/** Default values of the BarcodeCount view. */
object BarcodeCountViewDefaults {
    const val shouldShowToolbar: Boolean = true
}
