package com.belritra.datacapture.barcode.internal.module.pick.capture

import com.belritra.datacapture.barcode.pick.capture.BarcodePickState

/** The pick mode's inner state, as the engine reports it. */
interface BarcodePickInternal {
    fun currentState(): BarcodePickState?

    fun getPrimaryValue(): Any?

    fun getSecondaryValue(): Any?
}
