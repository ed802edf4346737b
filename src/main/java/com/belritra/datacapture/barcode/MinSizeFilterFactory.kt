/*
 * Extension on EmptyTrackingState that returns a BoundingBoxMapper, typed as PickStateResolver,
 * built from a minimum size and a quadrilateral mapper.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.common.geometry.Size2

internal fun EmptyTrackingState.createMinSizeFilter(
    minSize: Size2,
    quadrilateralMapper: (Quadrilateral) -> Quadrilateral
): PickStateResolver {
    return BoundingBoxMapper(minSize, quadrilateralMapper)
}
