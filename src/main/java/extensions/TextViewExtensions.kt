package extensions

import android.view.View
import android.widget.TextView

/** Shows this label with the string [format] filled with [args]. */
fun TextView.setTextAndVisible(format: Int, vararg args: Any?) {
    text = context.getString(format, *args)
    visibility = View.VISIBLE
}
