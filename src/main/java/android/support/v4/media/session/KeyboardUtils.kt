package android.support.v4.media.session

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard for a view. */
object KeyboardUtils {

    @JvmStatic
    fun hideKeyboard(context: Context, view: View?) = b_2.z(context, view)

    /** Focuses [view] and shows the keyboard for it. */
    @JvmStatic
    fun showKeyboard(context: Context, view: View?) {
        if (view == null) return
        view.requestFocus()
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
