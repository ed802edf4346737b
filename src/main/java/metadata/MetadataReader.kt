package metadata

import androidx.compose.ui.graphics.Color

/** Colour helpers for packed colour values (the value of a Compose Color). */
object MetadataReader {
    /** The colour with its alpha multiplied by alpha; NaN or 1 leaves it as it is. */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long {
        if (alpha.isNaN() || alpha >= 1f) return color
        val value = Color(color.toULong())
        return value.copy(alpha = value.alpha * alpha).value.toLong()
    }
}
