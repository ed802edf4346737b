/*
 * Reports a start to view.listener.onStarted; does nothing when the listener is null.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class NotifyStartedListener(private val view: BarcodePickView) : () -> Unit {
    override fun invoke() {
        view.listener?.onStarted(view)
    }
}
