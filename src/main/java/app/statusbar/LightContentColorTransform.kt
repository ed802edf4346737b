/*
 * Darkens a color by drawing the 30% black scrim over it, so opaque white comes out at 0.7 per
 * channel.
 */
package app.statusbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

object LightContentColorTransform : (Color) -> Color {
    override operator fun invoke(color: Color): Color {
        return SystemBarsDefaults.DarkScrimColor.compositeOver(color)
    }
}
