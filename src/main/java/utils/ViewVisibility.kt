package utils

import android.view.View

/** Shows the view, if there is one. */
fun View?.beVisible() {
    this?.visibility = View.VISIBLE
}
