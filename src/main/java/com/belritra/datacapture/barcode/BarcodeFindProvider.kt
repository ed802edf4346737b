/*
 * Adapts a fixed BarcodeFind into a function type, returning the instance captured at
 * construction.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.find.capture.BarcodeFind

private class BarcodeFindProvider(private val barcodeFind: BarcodeFind) : () -> BarcodeFind {
    override fun invoke(): BarcodeFind = barcodeFind
}
