package app.views

import android.widget.TextView

/** Sets the text to string resource [resId] formatted with [args]. */
fun TextView.setFormattedText(resId: Int, vararg args: Any?) {
    text = context.getString(resId, *args)
}
