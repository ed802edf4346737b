/*
 * Lets a brush be set per barcode for each category. getBrush chooses a barcode's brush from its
 * scan status, its list membership and the colour scheme.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import com.belritra.datacapture.barcode.ListMembership
import com.belritra.datacapture.barcode.ScanStatus
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode
import com.belritra.datacapture.core.ui.style.Brush

/** Chooses the brush of each counted barcode. */
interface BarcodeCountBrushHandler {
    fun setNotInListBrush(barcode: TrackedBarcode, brush: Brush)

    fun setRecognizedBrush(barcode: TrackedBarcode, brush: Brush)

    fun setUnrecognizedBrush(barcode: TrackedBarcode, brush: Brush)

    /**
     * A null result means no brush is given for that barcode.
     */
    fun getBrush(
        barcode: TrackedBarcode,
        scanStatus: ScanStatus,
        listStatus: ListMembership,
        colorScheme: NativeBarcodeCountBasicOverlayColorScheme,
    ): Brush?
}
