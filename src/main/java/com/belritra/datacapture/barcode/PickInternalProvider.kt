/*
 * Exposes a fixed BarcodePickInternal through a no-argument function, returning the same instance
 * on each call.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.capture.BarcodePickInternal

private class PickInternalProvider(private val pickInternal: BarcodePickInternal) : () -> BarcodePickInternal {
    override fun invoke(): BarcodePickInternal = pickInternal
}
