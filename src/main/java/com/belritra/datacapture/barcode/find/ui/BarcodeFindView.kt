package com.belritra.datacapture.barcode.find.ui

import android.content.Context
import android.widget.FrameLayout

/** The capture SDK's find view (its own class): lays itself out again on the posted update. */
class BarcodeFindView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun b(view: BarcodeFindView) {
            view.requestLayout()
        }
    }
}
