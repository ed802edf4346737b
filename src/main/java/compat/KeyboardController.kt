/*
 * Shows or hides the soft keyboard for one view through the system InputMethodManager;
 * showKeyboard is another name for show.
 */
package compat

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard for [view]. */
class KeyboardController(private val view: View) {
    /**
     * Fetched from the view's context on every access, never cached.
     */
    private val imm: InputMethodManager
        get() = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun show() {
        imm.showSoftInput(view, 0)
    }

    fun showKeyboard() {
        show()
    }

    fun hide() {
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
