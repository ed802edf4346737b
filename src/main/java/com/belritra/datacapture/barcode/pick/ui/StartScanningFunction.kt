/*
 * Callable that delegates to view._startScanning on every invocation.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class StartScanningFunction(
    private val view: BarcodePickView
) : () -> Unit {

    override fun invoke() {
        view._startScanning()
    }
}
