/*
 * Callable that routes an exit button click to view.onExitButtonClick.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class ExitButtonClickHandler(private val view: BarcodePickView) : () -> Unit {

    override fun invoke() {
        view.onExitButtonClick()
    }
}
