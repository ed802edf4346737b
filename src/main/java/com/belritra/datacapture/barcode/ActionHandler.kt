package com.belritra.datacapture.barcode

import android.view.View
import functional.ActionCallback

/** Runs a callback on click. */
object ActionHandler {
    @JvmStatic
    fun onActionClick(callback: ActionCallback, view: View) {
        callback.invoke()
    }
}
