package ui

import android.widget.TextView

/** Sets the text to the string [resId] formatted with [args]. */
fun TextView.bindLabel(resId: Int, vararg args: Any?) {
    text = context.getString(resId, *args)
}
