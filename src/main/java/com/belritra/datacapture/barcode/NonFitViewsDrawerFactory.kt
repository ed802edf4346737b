package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickElementsCache
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.common.geometry.Size2

/** Custom views that keep their own size sit on the barcode's box in the view. */
internal object NonFitViewsDrawerFactory {
    fun create(
        functionToUseForCoordinateMapping: (Quadrilateral) -> Quadrilateral,
        elementsCache: BarcodePickElementsCache
    ): PickStateResolver =
        EmptyTrackingState.INSTANCE.createMinSizeFilter(Size2(0f, 0f), functionToUseForCoordinateMapping)
}
