/*
 * Callable wrapper that calls view.startInternal each time it is invoked.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class StartInternalCallback(
    private val view: BarcodePickView
) : () -> Unit {

    override fun invoke() {
        view.startInternal()
    }
}
