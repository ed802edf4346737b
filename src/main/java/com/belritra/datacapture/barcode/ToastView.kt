/*
 * A rounded toast box that starts invisible and shows text in given colors. showMessage fades it
 * in when it is INVISIBLE, and otherwise, including when it is GONE, shows it at once at full
 * opacity. hideMessage fades it out.
 */
package com.belritra.datacapture.barcode

import eu.garlatra.picker.R

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

class ToastView(context: Context) : FrameLayout(context) {

    private val textView: TextView

    init {
        inflate(context, R.layout.sc_spark_scan_toast_view, this)
        textView = findViewById(R.id.toastText)

        // All eight radii, an x and a y for each of the four corners, share one value, giving
        // equal round corners. The null inset arguments make the shape solid.
        val cornerRadii = FloatArray(8) { LayoutUtils.toastCornerRadius().toFloat() }
        val roundRectShape = RoundRectShape(cornerRadii, null, null)
        background = ShapeDrawable(roundRectShape)

        visibility = View.INVISIBLE
    }

    fun showMessage(backgroundColor: Int, textColor: Int, text: String) {
        textView.text = text
        (background as ShapeDrawable).paint.color = backgroundColor
        textView.setTextColor(textColor)
        if (visibility == View.INVISIBLE) {
            alpha = 0f
            visibility = View.VISIBLE
            animate()
                .alpha(1f)
                .setListener(ToastAnimatorListener(ShowToastAction(this)))
        } else {
            // Stops any running fade, such as one started by hideMessage, before forcing full
            // opacity.
            animate().cancel()
            alpha = 1f
            visibility = View.VISIBLE
        }
    }

    fun hideMessage() {
        animate()
            .alpha(0f)
            .setListener(ToastAnimatorListener(HideToastAction(this)))
    }
}
