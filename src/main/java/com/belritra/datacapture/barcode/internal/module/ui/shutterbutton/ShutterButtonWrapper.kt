package com.belritra.datacapture.barcode.internal.module.ui.shutterbutton

import android.view.View

/** A button of a capture view (shutter or exit); a click or [performTap] runs [onTap]. */
class ShutterButtonWrapper(val view: View) {
    var onTap: () -> Unit = {}

    init {
        view.setOnClickListener { performTap() }
    }

    fun performTap() {
        onTap()
    }
}
