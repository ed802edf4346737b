package app.text.style

import android.graphics.Paint
import kotlin.math.roundToInt

/** Paint alpha helpers of the styled text paint. */
object ChatFragment {
    /** Sets the paint's alpha from a 0..1 fraction; NaN leaves it unchanged. */
    @JvmStatic
    fun setAlpha(paint: Paint, alpha: Float) {
        if (alpha.isNaN()) return
        paint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
    }
}
