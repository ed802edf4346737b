package com.belritra.datacapture.barcode

import android.content.Context
import android.widget.FrameLayout

/** A hint shown over a capture view. */
class HintView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun hide(view: HintView) {
            view.visibility = GONE
        }
    }
}
