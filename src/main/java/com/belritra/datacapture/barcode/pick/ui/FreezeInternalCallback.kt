/*
 * Callable wrapper that calls view.freezeInternal each time it is invoked.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class FreezeInternalCallback(
    private val view: BarcodePickView
) : () -> Unit {

    override fun invoke() {
        view.freezeInternal()
    }
}
