/*
 * Forwards a Drawable's invalidate and schedule callbacks to a target chosen by kind: kind 0
 * passes them to a WrappingDrawable, and every other kind treats the target as a DrawablePainter
 * and uses a main handler taken from a lazy value.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import app.geometry.SizePacking
import app.lazy.LazyValue
import app.painter.DrawablePainter
import app.painter.PainterDefaults
import app.size.PackedSize

class DrawableCallbackAdapter(@JvmField val kind: Int, @JvmField val target: Any?) : Drawable.Callback {

    override fun invalidateDrawable(who: Drawable) {
        when (kind) {
            0 -> (target as WrappingDrawable).invalidateSelf()
            else -> {
                // Each invalidation increments the painter's counter and refreshes its packed size
                // from the drawable's current intrinsic size.
                val p = target as DrawablePainter
                p.invalidateCount.value = p.invalidateCount.value + 1
                val drawable = p.drawable
                // Without a known intrinsic size both packed halves are NaN.
                val packed = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0)
                    SizePacking.pack(drawable.intrinsicWidth, drawable.intrinsicHeight)
                else 9205357640488583168L
                p.sizeState.value = PackedSize(packed)
            }
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        when (kind) {
            0 -> (target as WrappingDrawable).scheduleSelf(what, `when`)
            else -> {
                // Handler.postAtTime expects the time on the uptime clock, which the Drawable
                // scheduling contract also uses.
                val handler = (PainterDefaults.mainHandler as LazyValue).value as Handler
                handler.postAtTime(what, `when`)
            }
        }
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        when (kind) {
            0 -> (target as WrappingDrawable).unscheduleSelf(what)
            else -> {
                val handler = (PainterDefaults.mainHandler as LazyValue).value as Handler
                handler.removeCallbacks(what)
            }
        }
    }
}
