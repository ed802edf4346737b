/*
 * Image span that draws its drawable vertically centred on the text line rather than sitting on
 * the baseline. getSize gives the layout the image width and, when metrics are passed, rewrites
 * them around the font's middle. draw applies the same centring when painting. Both read the
 * drawable's current bounds, so those bounds must be set before layout.
 */
package app.click

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas , text: CharSequence? , start: Int , end: Int ,
        x: Float , top: Int , y: Int , bottom: Int ,
        paint: Paint
    ) {
        val drawableRect = super.getDrawable()
        // Saved so the translation below does not carry over into later drawing on this canvas.
        canvas.save()

        val fm = paint.fontMetricsInt
        // Puts the image middle on the font middle. With baseline y=0, ascent -20, descent 6 and a
        // 16px image: transY = 0+6-13-8 = -15, so the image spans -15 to 1 around the text centre
        // at -7.
        val transY = y + fm.descent - (fm.descent - fm.ascent) / 2 - (drawableRect.bounds.bottom - drawableRect.bounds.top) / 2

        canvas.translate(x, transY.toFloat())
        drawableRect.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint , text: CharSequence? ,
        start: Int , end: Int ,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        super.getDrawable().also { drawable ->
            drawable.bounds.also { bounds ->
                fontMetricsInt?.also { fm ->
                    fm.apply {
                        val pfm = paint.fontMetricsInt
                        pfm.also { p ->
                            val mDesc = p.descent
                            val mAsc = p.ascent
                            val iHeight = bounds.bottom - bounds.top
                            val viMed = (mDesc - mAsc) / 2 + mAsc
                            val mDim = iHeight / 2

                            // Same numbers as in draw: viMed = 13-20 = -7 and mDim = 8, so
                            // ascent/top = -15 and descent/bottom = 1.
                            ascent = (viMed - mDim)
                            top = ascent
                            descent = (viMed + mDim)
                            bottom = descent
                        }
                    }
                }

                return bounds.right
            }
        }
    }
}
