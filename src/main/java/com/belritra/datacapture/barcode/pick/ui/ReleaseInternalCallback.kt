/*
 * Callable wrapper that calls view.releaseInternal each time it is invoked.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class ReleaseInternalCallback(
    private val view: BarcodePickView
) : () -> Unit {

    override fun invoke() {
        view.releaseInternal()
    }
}
