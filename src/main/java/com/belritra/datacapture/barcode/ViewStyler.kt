package com.belritra.datacapture.barcode

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

/** The text style of labels over the camera preview: white, bold, 14 sp, with a soft shadow. */
object ViewStyler {
    @JvmStatic
    fun styleLabel(textView: TextView) {
        textView.setTextColor(Color.WHITE)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.setTypeface(textView.typeface, Typeface.BOLD)
        textView.setShadowLayer(4f, 0f, 1f, Color.parseColor("#66000000"))
    }
}

/** Styles this text view as a label over the camera preview. */
internal fun TextView.style() = ViewStyler.styleLabel(this)
