package com.belritra.datacapture.barcode

/** Told where a floating button was dragged to. */
fun interface OverlayPositionHolder {
    fun onPositionChanged(x: Float, y: Float)
}
