/*
 * Reads settings.highlightStyle at invoke time, not construction, and passes it to
 * view.highlightUpdater.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class HighlightStyleUpdater(
    private val view: BarcodePickView,
    private val settings: BarcodePickViewSettings
) : () -> Unit {
    override fun invoke() {
        view.highlightUpdater.update(settings.highlightStyle)
    }
}
