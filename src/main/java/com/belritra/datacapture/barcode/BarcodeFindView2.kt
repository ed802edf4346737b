package com.belritra.datacapture.barcode

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** The find view; a click on a found item's dot runs [onDotClick]. */
class BarcodeFindView2(context: Context) : FrameLayout(context) {
    var onDotClick: ((View) -> Unit)? = null

    companion object {
        @JvmStatic
        fun handleDotClick(view: BarcodeFindView2, dot: View) {
            view.onDotClick?.invoke(dot)
        }
    }
}
