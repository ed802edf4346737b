package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.common.geometry.Size2

/**
 * Builds a [ScanAreaLayout] from the pick view's values: pixel sizes are passed on as floats, in
 * the layout's parameter order.
 */
internal fun ScanAreaLayout(
    drawDebugInfo: Boolean,
    highlightSize: Size2,
    maxIconSize: Int,
    minIconSize: Int,
    iconPadding: Int,
    srcDimensions: Size2,
    marker: Int
): ScanAreaLayout = ScanAreaLayout(
    drawDebugInfo,
    highlightSize,
    maxIconSize.toFloat(),
    minIconSize.toFloat(),
    iconPadding.toFloat(),
    srcDimensions,
    marker
)
