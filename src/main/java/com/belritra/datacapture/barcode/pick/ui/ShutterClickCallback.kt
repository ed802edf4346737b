/*
 * Also calls view.onShutterButtonClick, exactly as ShutterButtonClickHandler does.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class ShutterClickCallback(private val view: BarcodePickView) : () -> Unit {

    override fun invoke() {
        view.onShutterButtonClick()
    }
}
