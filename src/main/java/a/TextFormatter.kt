package a

import android.widget.TextView

/** Sets a text view to a string resource formatted with one argument. */
object TextFormatter {
    @JvmStatic
    fun setFormatted(resId: Int, textView: TextView, arg: Any?) {
        textView.text = textView.context.getString(resId, arg)
    }
}
