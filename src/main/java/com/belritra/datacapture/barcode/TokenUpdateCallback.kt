package com.belritra.datacapture.barcode

import android.view.View

/** Applies an [ItemToken] to a view. */
object TokenUpdateCallback {
    @JvmStatic
    fun update(view: View, token: ItemToken) {
        view.alpha = token.alpha
        view.scaleX = token.scale
        view.scaleY = token.scale
    }
}
