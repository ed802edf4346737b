/*
 * Pairs a view with its window; the controller exists only when the window is non-null.
 */
package app.statusbar

import android.view.View
import android.view.Window
import app.ui.views.InputMethodHolder

class SystemBarsState(val view: View, val window: Window?) : StatusBarColorSetter {

    val controller = if (window != null) {
        InputMethodHolder(view, window)
    } else null

}
