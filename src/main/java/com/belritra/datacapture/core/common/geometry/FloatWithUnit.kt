package com.belritra.datacapture.core.common.geometry

/** A length with its unit. */
data class FloatWithUnit(val value: Float, val unit: MeasureUnit) {

    /** The length in pixels; a fraction is taken of [extent], dips are scaled by [pixelDensity]. */
    fun toPixels(extent: Float, pixelDensity: Float): Float = when (unit) {
        MeasureUnit.PIXEL -> value
        MeasureUnit.DIP -> value * pixelDensity
        MeasureUnit.FRACTION -> value * extent
    }
}
