/*
 * Reports a stop to view.listener.onStopped; does nothing when the listener is null.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class NotifyStoppedListener(private val view: BarcodePickView) : () -> Unit {
    override fun invoke() {
        view.listener?.onStopped(view)
    }
}
