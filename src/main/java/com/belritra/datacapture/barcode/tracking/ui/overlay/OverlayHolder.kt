/*
 * Holds one overlay and hands back that same instance whenever invoked as a supplier.
 */
package com.belritra.datacapture.barcode.tracking.ui.overlay

internal class OverlayHolder(
    private val overlay: BarcodeTrackingBasicOverlay
) : Function0<BarcodeTrackingBasicOverlay> {

    override fun invoke(): BarcodeTrackingBasicOverlay {
        return overlay
    }
}
