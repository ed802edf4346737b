package app.ui.view

import android.view.View
import app.ui.support.ViewUtils

/** Gives this view the app's touch feedback. */
fun View.bindViews() {
    ViewUtils.applyClickEffect(this)
}
