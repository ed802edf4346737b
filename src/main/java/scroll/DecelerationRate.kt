package scroll

import kotlin.math.ln

/** The deceleration rate of a fling: ln(0.78) / ln(0.9). */
object DecelerationRate {
    @JvmField
    val value: Float = (ln(0.78) / ln(0.9)).toFloat()
}
