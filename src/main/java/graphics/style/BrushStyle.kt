/*
 * Wraps a brush shader and an alpha as a style whose color is always unspecified, with value
 * equality over both fields.
 */
package graphics.style

import graphics.BrushHandle
import graphics.BrushShader
import graphics.ColorConstants

public class BrushStyle(
    @JvmField val value: BrushShader,
    @JvmField val alpha: Float
): StyleSource {

    override fun getBrush(): BrushHandle = value

    override fun getColor(): Long = ColorConstants.UNSPECIFIED

    override fun getAlpha(): Float = alpha

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false
        val otherBrush = other.value
        if (value != otherBrush) return false
        // compareTo treats NaN alphas as equal and 0.0 and -0.0 as different, which matches the
        // Float hashCode used below.
        return alpha.compareTo(other.alpha) == 0

    }

    override fun hashCode(): Int {
        var result = value.hashCode() * 31
        return result + alpha.hashCode()
    }

    override fun toString(): String {
        return "BrushStyle(value=$value, alpha=$alpha)"
    }

}
