package com.belritra.datacapture.barcode

import android.content.Context
import androidx.appcompat.widget.AppCompatImageButton

/** The BarcodeCount button that turns the status mode on and off. */
class BarcodeCountStatusModeButton(context: Context) : AppCompatImageButton(context) {
    private var active = false
    private var loading = false

    /** Shows whether status mode is on, whether statuses are loading, and whether it is shown. */
    fun applyState(active: Boolean, loading: Boolean, visible: Boolean) {
        this.active = active
        this.loading = loading
        isSelected = active
        isActivated = loading
        visibility = if (visible) VISIBLE else GONE
        refreshDrawableState()
    }

    companion object {
        @JvmStatic
        fun refresh(button: BarcodeCountStatusModeButton) {
            button.applyState(button.active, button.loading, button.visibility == VISIBLE)
        }
    }
}
