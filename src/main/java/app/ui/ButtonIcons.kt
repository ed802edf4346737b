package app.ui

import android.widget.TextView
import formatting.PriceFormatter

/** Sets [text] with the drawable [iconRes] at the start, padded by [iconPadding] and [endPadding]. */
fun TextView.addDrawable(text: String, iconRes: Int, iconPadding: Int, endPadding: Int) {
    PriceFormatter.setTextWithIcon(this, text, iconRes, iconPadding, endPadding)
}
