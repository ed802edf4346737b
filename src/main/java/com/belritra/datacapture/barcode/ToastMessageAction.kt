/*
 * Forwards the fixed message to whichever message listener the holder has when the action runs.
 */
package com.belritra.datacapture.barcode

internal class ToastMessageAction(
    private val holder: TrackedListsHolder,
    private val message: String,
) : () -> Unit {
    override fun invoke() {
        holder.messageListener.onMessage(message)
    }
}
