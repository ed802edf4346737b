/*
 * Wraps one BarcodeCount as a no-argument function that returns that same instance on every call.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.count.capture.BarcodeCount

internal class BarcodeCountProvider(
    private val count: BarcodeCount
) : () -> BarcodeCount {

    override fun invoke(): BarcodeCount {
        return count
    }
}
