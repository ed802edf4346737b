package views

import android.view.View

/** Shows this view when [visible], else removes it from the layout; does nothing for null. */
fun View?.setVisibility(visible: Boolean) {
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}
