package views

import android.view.View
import app.ui.support.ViewUtils

/** Gives the view the press effect of tappable rows. */
fun View.setupClickable() {
    ViewUtils.applyClickEffect(this)
}
