package paint

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Colour and blend mode helpers. */
object Colors {
    @JvmStatic
    fun isSameBlendMode(first: Int, second: Int): Boolean = first == second

    /** The ARGB int of a packed colour value. */
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}
