/*
 * Callable that delegates to view._release on every invocation.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class ReleaseScanningFunction(
    private val view: BarcodePickView
) : () -> Unit {

    override fun invoke() {
        view._release()
    }
}
