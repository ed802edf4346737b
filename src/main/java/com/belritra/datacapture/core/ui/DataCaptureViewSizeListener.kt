package com.belritra.datacapture.core.ui

/** Told when the capture view changes size. */
interface DataCaptureViewSizeListener {
    fun onSizeChanged(width: Int, height: Int, screenRotation: Int)
}
