package com.belritra.datacapture.barcode

import android.view.View

/** Makes the pulse animation of a shutter button. */
object AnimatorFactory {
    @JvmStatic
    fun create(view: View, offsetPx: Int, sizePx: Int): AnimatorHolder = AnimatorHolder(view, offsetPx, sizePx)
}
