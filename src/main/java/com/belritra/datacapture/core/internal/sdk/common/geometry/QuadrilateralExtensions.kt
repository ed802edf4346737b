/*
 * Computes the axis-aligned bounding rectangle of a quadrilateral from the minimum and maximum of
 * its four corner coordinates.
 */
package com.belritra.datacapture.core.internal.sdk.common.geometry

import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.common.geometry.Rect
import com.belritra.datacapture.core.common.geometry.Size2

/** The smallest axis-aligned rectangle holding all four corners. */
fun Quadrilateral.boundingBox(): Rect {
    val xs = listOf(topLeft.x, topRight.x, bottomRight.x, bottomLeft.x)
    val ys = listOf(topLeft.y, topRight.y, bottomRight.y, bottomLeft.y)
    val left = xs.min()
    val top = ys.min()
    // Size is max minus min: corner x values 2, 8, 7, 1 give left 1 and width 7.
    return Rect(Point(left, top), Size2(xs.max() - left, ys.max() - top))
}
