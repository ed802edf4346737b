/*
 * Callable wrapper that calls view.stopInternal each time it is invoked.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class StopInternalCallback(
    private val view: BarcodePickView
) : () -> Unit {

    override fun invoke() {
        view.stopInternal()
    }
}
