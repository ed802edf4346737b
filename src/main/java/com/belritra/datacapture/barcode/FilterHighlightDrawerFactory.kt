package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.BarcodePickBasicOverlay
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawer
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawerCompanion
import com.belritra.datacapture.core.common.geometry.Quadrilateral

/**
 * Builds the drawer of filtered-out barcodes. Only the engine filters barcodes out, and it tells
 * the drawer nothing without it, so the drawer draws nothing.
 */
internal object FilterHighlightDrawerFactory {
    fun create(
        svgOverridesMode: BarcodePickDrawerCompanion,
        overlay: BarcodePickBasicOverlay,
        functionToUseForCoordinateMapping: (Quadrilateral) -> Quadrilateral,
        config: FilterHighlightConfig
    ): BarcodePickDrawer = object : BarcodePickDrawer {}
}
