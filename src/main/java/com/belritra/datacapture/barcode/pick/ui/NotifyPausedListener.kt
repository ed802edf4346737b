/*
 * Reports a pause to view.listener.onPaused; does nothing when the listener is null.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class NotifyPausedListener(private val view: BarcodePickView) : () -> Unit {
    override fun invoke() {
        view.listener?.onPaused(view)
    }
}
