/*
 * Implements Compose's Density but routes dp-to-sp and sp-to-dp through the given converter
 * instead of density and fontScale, and toDp throws IllegalStateException for any non-sp unit.
 */
package app.density

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import app.unit.UnitConverter

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: UnitConverter
) : Density {

    override fun Dp.toSp(): TextUnit {
        return converter.dpToSp(value).sp
    }

    override fun TextUnit.toDp(): Dp {
        check (type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return Dp(converter.spToDp(value))
    }
}
