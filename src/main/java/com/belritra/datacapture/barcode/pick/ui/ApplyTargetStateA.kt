/*
 * Syncs the view's scanner controller enabled flag to view.isScanningEnabled() each time it is
 * invoked.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class ApplyTargetStateA(
    private val view: BarcodePickView
) : () -> Unit {

    override fun invoke() {
        view.scannerController.setEnabled(view.isScanningEnabled())
    }
}
