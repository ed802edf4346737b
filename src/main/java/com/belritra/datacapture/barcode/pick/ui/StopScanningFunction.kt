/*
 * Callable that delegates to view._stopScanning on every invocation.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class StopScanningFunction(
    private val view: BarcodePickView
) : () -> Unit {
    override fun invoke() {
        view._stopScanning()
    }
}
