/*
 * Freezes the view's scanner controller directly rather than through a view method.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class FreezeScanningAction(private val view: BarcodePickView) : () -> Unit {
    override fun invoke() {
        view.scannerController.freeze()
    }
}
