/*
 * Supplies the constant error text for an overlay whose mode and view contexts differ.
 */
package com.belritra.datacapture.barcode.tracking.ui.overlay

internal object ModeViewContextMismatchMessage : Function0<String> {

    const val message =
        "This overlay's mode and view are attached to different data capture contexts!"

    override fun invoke() = message
}
