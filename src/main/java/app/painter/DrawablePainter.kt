/*
 * Wraps an Android Drawable as a Compose Painter. The intrinsic size comes from the drawable's
 * intrinsic width and height, or is Size.Unspecified when either is negative. onRemembered
 * attaches a callback, makes the drawable visible and starts it if it is Animatable. onForgotten
 * and onAbandoned undo this in reverse order. The callback's invalidateDrawable bumps
 * counterState, and onDraw reads that state, so any invalidation schedules a redraw. Alpha, colour
 * filter and layout direction are forwarded straight to the drawable.
 */
package app.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

public class DrawablePainter(
    public val drawable: Drawable,
) : Painter(), RememberObserver {

    /**
     * Only changes in this value matter, not the value itself; invalidateCount exposes the same
     * state object.
     */
    val counterState = mutableStateOf(0)
    val invalidateCount get() = counterState

    /**
     * Computed once at construction; a drawable reporting a width of -1 yields Size.Unspecified.
     */
    val sizeState =
        mutableStateOf(
            drawable.run {
                if (
                    intrinsicWidth >= 0 &&
                    intrinsicHeight >= 0
                ) {
                    Size(
                        width = intrinsicWidth.toFloat(),
                        height = intrinsicHeight.toFloat()
                    )
                } else {
                    Size.Unspecified
                }
            }
        )

    /**
     * Lazy, so the callback object is only built on the first startDrawable call.
     */
    private val callbackLazy = lazy {
        object : Drawable.Callback {

            override fun invalidateDrawable(who: Drawable) {
                counterState.value++
            }

            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
                /* Do nothing */
            }

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                /* Do nothing */
            }
        }
    }

    /**
     * Gives the drawable usable bounds before the first draw; onDraw replaces them with the actual
     * draw size.
     */
    init {
        if (
            drawable.intrinsicWidth >= 0 &&
            drawable.intrinsicHeight >= 0
        ) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun onRemembered() {
        startDrawable()
    }

    override fun onForgotten() {
        stopDrawable()
    }

    override fun onAbandoned() {
        onForgotten()
    }

    override val intrinsicSize: Size get() = sizeState.value

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps Compose's 0..1 alpha to 0..255, for example 0.5 gives 127.5, which rounds to 128;
        // out-of-range input is clamped.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    private fun startDrawable() {
        // The callback is attached before setVisible and start, so invalidations raised while
        // starting already reach counterState.
        drawable.callback = callbackLazy.value

        drawable.setVisible(true, true)

        if (drawable is Animatable) {
            drawable.start()
        }
    }

    /**
     * Stops, hides, then detaches the callback, so invalidations raised by stop are still
     * received.
     */
    private fun stopDrawable() {
        if (drawable is Animatable) {
            drawable.stop()
        }

        drawable.setVisible(false, false)

        drawable.callback = null
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        drawable.layoutDirection = when (layoutDirection) {
            LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
            LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
        }
        return true
    }

    override fun DrawScope.onDraw() {
        // Reading the counter makes an invalidated drawable trigger a redraw
        counterState.value
        // Bounds follow the current draw size, rounded; a 100.6 by 50.4 area gives 101 by 50.
        drawIntoCanvas { canvas ->
            drawable.setBounds(
                0, 0,
                this.size.width.roundToInt(),
                this.size.height.roundToInt(),
            )
            // The restore runs in finally, so canvas state changed by the drawable cannot leak
            // into later drawing, even if draw throws.
            try {
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }
}
