package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.common.geometry.Size2
import com.belritra.datacapture.core.internal.sdk.common.geometry.boundingBox

/**
 * The quadrilateral grown around its centre until its bounding box is at least [minSize]; one that
 * is already large enough is returned unchanged.
 */
internal fun Quadrilateral.withMinSize(minSize: Size2): Quadrilateral {
    val box = boundingBox()
    val cx = box.origin.x + box.size.width / 2
    val cy = box.origin.y + box.size.height / 2
    val halfWidth = maxOf(box.size.width, minSize.width) / 2
    val halfHeight = maxOf(box.size.height, minSize.height) / 2
    if (box.size.width >= minSize.width && box.size.height >= minSize.height) return this
    // Corners are placed on the grown box, so the result is axis-aligned.
    return Quadrilateral(
        Point(cx - halfWidth, cy - halfHeight),
        Point(cx + halfWidth, cy - halfHeight),
        Point(cx + halfWidth, cy + halfHeight),
        Point(cx - halfWidth, cy + halfHeight)
    )
}
