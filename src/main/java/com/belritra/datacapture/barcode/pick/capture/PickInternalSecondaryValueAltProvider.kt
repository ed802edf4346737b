/*
 * Defers reading the secondary value of a BarcodePickInternal until invoked, calling
 * getSecondaryValue afresh on each invocation.
 */
package com.belritra.datacapture.barcode.pick.capture

import com.belritra.datacapture.barcode.internal.module.pick.capture.BarcodePickInternal

internal class PickInternalSecondaryValueAltProvider(
    private val pickInternal: BarcodePickInternal
) : () -> Any? {

    override fun invoke() = pickInternal.getSecondaryValue()
}
