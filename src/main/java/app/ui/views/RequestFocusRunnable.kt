package app.ui.views

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Posted to an input view once it is laid out: kind 1 only opens the keyboard for the view (which
 * already asked for focus); any other kind first gives the view the focus, then opens the keyboard.
 */
class RequestFocusRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 1) {
            view.requestFocus()
        }
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
