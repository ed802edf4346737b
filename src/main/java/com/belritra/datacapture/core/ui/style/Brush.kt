package com.belritra.datacapture.core.ui.style

/** Colours and stroke width used to draw a highlight. */
data class Brush(val fillColor: Int, val strokeColor: Int, val strokeWidth: Float)
