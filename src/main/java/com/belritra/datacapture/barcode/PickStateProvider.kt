/*
 * Reads the pick's current state again on each call, so callers see changes rather than a
 * snapshot. The result may be null.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.capture.BarcodePickInternal
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState

private class PickStateProvider(private val pickInternal: BarcodePickInternal) : () -> BarcodePickState? {
    override fun invoke(): BarcodePickState? = pickInternal.currentState()
}
