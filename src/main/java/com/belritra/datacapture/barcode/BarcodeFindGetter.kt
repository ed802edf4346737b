/*
 * Wraps one BarcodeFind as a no-argument function that returns that same instance on every call.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.find.capture.BarcodeFind

private class BarcodeFindGetter(private val barcodeFind: BarcodeFind) : () -> BarcodeFind {
    override fun invoke(): BarcodeFind = barcodeFind
}
