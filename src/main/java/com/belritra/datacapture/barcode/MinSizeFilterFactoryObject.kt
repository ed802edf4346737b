package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.common.geometry.Size2

/** Builds a resolver that boxes each barcode, at least [createMinSizeFilter]'s size. */
internal object MinSizeFilterFactory {
    fun createMinSizeFilter(
        size: Size2,
        functionToUseForCoordinateMapping: (Quadrilateral) -> Quadrilateral
    ): PickStateResolver = EmptyTrackingState.INSTANCE.createMinSizeFilter(size, functionToUseForCoordinateMapping)
}
