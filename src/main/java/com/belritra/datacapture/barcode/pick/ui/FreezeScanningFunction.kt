/*
 * Callable that delegates to view._freezeScanning each time it runs.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class FreezeScanningFunction(
    private val view: BarcodePickView
) : () -> Unit {
    override fun invoke() {
        view._freezeScanning()
    }
}
