package com.belritra.datacapture.barcode

import android.view.View

/** Switches a flag on each click and hands the new value to [onToggle]. */
class ToggleHandler(private var enabled: Boolean, private val onToggle: (Boolean) -> Unit) {
    companion object {
        @JvmStatic
        fun onToggle(handler: ToggleHandler, view: View) {
            handler.enabled = !handler.enabled
            view.isSelected = handler.enabled
            handler.onToggle(handler.enabled)
        }
    }
}
