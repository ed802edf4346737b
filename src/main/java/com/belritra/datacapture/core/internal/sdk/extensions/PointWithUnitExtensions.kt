/*
 * Converts a PointWithUnit to a pixel Point, resolving x against the scale width and y against the
 * scale height with one pixel density.
 */
package com.belritra.datacapture.core.internal.sdk.extensions

import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.PointWithUnit
import com.belritra.datacapture.core.common.geometry.Size2

internal fun PointWithUnit.toPixels(scale: Size2, pixelDensity: Float) = Point(
    this.x.toPixels(scale.width, pixelDensity),
    this.y.toPixels(scale.height, pixelDensity)
)
