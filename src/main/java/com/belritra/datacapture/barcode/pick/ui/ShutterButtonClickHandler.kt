/*
 * Routes a shutter button click to view.onShutterButtonClick when invoked.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class ShutterButtonClickHandler(private val view: BarcodePickView) : () -> Unit {

    override fun invoke() {
        view.onShutterButtonClick()
    }
}
