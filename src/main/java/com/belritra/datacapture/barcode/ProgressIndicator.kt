/*
 * Draws a white ring arc that fills clockwise from the top in proportion to a progress value kept
 * between 0 and 1.
 */
package com.belritra.datacapture.barcode

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring that fills clockwise with the progress, from 0 to 1. */
class ProgressIndicator(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {

    private var progress = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = Color.WHITE
    }
    private val bounds = RectF()

    fun updateProgress(progress: Float) {
        // Values outside the range are clamped, so 1.5 draws a full ring and -1 draws nothing.
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    /** Fills the ring from empty to the current progress. */
    fun playAnimation() {
        // The current progress is read before animating, so the ring refills up to it from zero.
        val target = progress
        ValueAnimator.ofFloat(0f, target).apply {
            // Each frame goes through updateProgress, which clamps the value and redraws.
            addUpdateListener { updateProgress(it.animatedValue as Float) }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by half the 6 px stroke (3 px) keeps the stroke inside the view, so it is not
        // clipped.
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        // The arc starts at -90 degrees, the top. A progress of 0.25 sweeps 90 degrees, from the
        // top round to the right.
        canvas.drawArc(bounds, -90f, 360f * progress, false, paint)
    }
}
