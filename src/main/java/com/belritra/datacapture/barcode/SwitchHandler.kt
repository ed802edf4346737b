package com.belritra.datacapture.barcode

import android.view.View

/** Runs [action] when its switch is clicked. */
class SwitchHandler(private val action: () -> Unit) {
    companion object {
        @JvmStatic
        fun onSwitchClick(handler: SwitchHandler, view: View) {
            handler.action()
        }
    }
}
