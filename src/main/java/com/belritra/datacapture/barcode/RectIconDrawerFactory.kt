package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.common.geometry.Size2

/** Icons of the rectangle style sit on the barcode's box, grown to at least [size]. */
internal object RectIconDrawerFactory {
    fun create(
        size: Size2,
        functionToUseForCoordinateMapping: (Quadrilateral) -> Quadrilateral
    ): PickStateResolver = EmptyTrackingState.INSTANCE.createMinSizeFilter(size, functionToUseForCoordinateMapping)
}
