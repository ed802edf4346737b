/*
 * Sets the scanner controller's enabled flag to whatever view.isScanningEnabled() returns at
 * invoke time.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class ApplyTargetStateB(
    private val view: BarcodePickView
) : () -> Unit {

    override fun invoke() {
        view.scannerController.setEnabled(view.isScanningEnabled())
    }
}
