/*
 * Supplies the constant context-mismatch text wherever a no-argument string function is expected.
 */
package com.belritra.datacapture.barcode.tracking.ui.overlay

internal object ModeViewContextMismatchText : Function0<String> {

    const val text =
        "This overlay's mode and view are attached to different data capture contexts!"

    override fun invoke() = text
}
