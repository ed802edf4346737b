/*
 * Applies the stored scale to view.zoomUpdater, then requests a layout pass on the view.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class LayoutZoomUpdater(
    private val view: BarcodePickView,
    private val scale: Float
) : () -> Unit {

    override fun invoke() {
        view.zoomUpdater.update(scale)
        view.requestLayout()
    }
}
