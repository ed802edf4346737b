/*
 * Reports a freeze to view.listener.onFreezed; does nothing when the listener is null.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class NotifyFreezedListener(private val view: BarcodePickView) : () -> Unit {
    override fun invoke() {
        view.listener?.onFreezed(view)
    }
}
