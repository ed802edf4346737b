/*
 * Defers reading the primary value of a BarcodePickInternal until invoked, calling getPrimaryValue
 * afresh on each invocation.
 */
package com.belritra.datacapture.barcode.pick.capture

import com.belritra.datacapture.barcode.internal.module.pick.capture.BarcodePickInternal

internal class PickInternalPrimaryValueProvider(
    private val pickInternal: BarcodePickInternal
) : () -> Any? {

    override fun invoke() = pickInternal.getPrimaryValue()
}
