package com.belritra.datacapture.barcode

import android.view.View

/** Runs [action] when its button is clicked. */
class ButtonHandler(private val action: (View) -> Unit) {
    companion object {
        @JvmStatic
        fun onButtonClick(handler: ButtonHandler, view: View) {
            handler.action(view)
        }
    }
}
