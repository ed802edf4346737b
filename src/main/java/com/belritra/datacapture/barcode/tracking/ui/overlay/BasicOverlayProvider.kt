/*
 * Supplies the overlay given at construction, unchanged, on every invocation.
 */
package com.belritra.datacapture.barcode.tracking.ui.overlay

internal class BasicOverlayProvider(
    private val overlay: BarcodeTrackingBasicOverlay
) : Function0<BarcodeTrackingBasicOverlay> {

    override fun invoke() = overlay
}
