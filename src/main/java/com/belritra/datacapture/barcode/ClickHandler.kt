package com.belritra.datacapture.barcode

import android.view.View
import functional.ValueCallback

/** Hands a clicked view to a callback. */
object ClickHandler {
    @JvmStatic
    fun handleClick(callback: ValueCallback, view: View) {
        callback.invoke(view)
    }
}
