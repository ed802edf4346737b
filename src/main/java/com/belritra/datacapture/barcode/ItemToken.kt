package com.belritra.datacapture.barcode

/** A view's position along an animation: its alpha and scale. */
data class ItemToken(val alpha: Float, val scale: Float)
