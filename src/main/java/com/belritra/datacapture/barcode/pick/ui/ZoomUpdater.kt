package com.belritra.datacapture.barcode.pick.ui

import android.view.View

/** Scales the highlight layer to follow the camera zoom. */
internal class ZoomUpdater(private val layer: View) {
    fun update(scale: Float) {
        layer.scaleX = scale
        layer.scaleY = scale
    }
}
