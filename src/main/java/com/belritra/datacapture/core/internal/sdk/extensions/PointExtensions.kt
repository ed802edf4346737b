/*
 * Adds vector operators on Point, each building a new Point from x and y component by component.
 */
package com.belritra.datacapture.core.internal.sdk.extensions

import com.belritra.datacapture.core.common.geometry.Point

internal operator fun Point.plus(other: Point) = Point(this.x + other.x, this.y + other.y)

internal operator fun Point.minus(other: Point) = Point(this.x - other.x, this.y - other.y)

internal operator fun Point.times(factor: Float) = Point(this.x * factor, this.y * factor)

/**
 * Returns x² + y², the squared length, so (3, 4) gives 25.
 */
internal fun Point.dotProductSquared() = x * x + y * y
