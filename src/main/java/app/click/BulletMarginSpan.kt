/*
 * Reserves a fixed leading margin on every line the span covers and paints a filled, anti-aliased
 * black circle in it only on the line where the span starts, so wrapped lines stay indented but
 * without a bullet.
 */
package app.click

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class BulletMarginSpan(val radius: Int, val gap: Int) : LeadingMarginSpan {
    val bulletPaint: Paint = Paint().apply {
        color = Color.BLACK
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    override fun getLeadingMargin(first: Boolean): Int = radius * 2 + gap

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int,
        first: Boolean, layout: Layout?,
    ) {
        val spanned = text as Spanned
        if (spanned.getSpanStart(this) == start) {
            // dir is -1 for right-to-left lines, which puts the centre one radius to the left of
            // x.
            val cx = x + dir * radius
            val cy = (top + bottom) / 2f
            canvas.drawCircle(cx.toFloat(), cy, radius.toFloat(), bulletPaint)
        }
    }
}
