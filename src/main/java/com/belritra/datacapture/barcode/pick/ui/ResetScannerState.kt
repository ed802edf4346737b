/*
 * Resets the view's scanner controller first and then explicitly disables it, in that order.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class ResetScannerState(private val view: BarcodePickView) : () -> Unit {
    override fun invoke() {
        view.scannerController.apply {
            reset()
            setEnabled(false)
        }
    }
}
