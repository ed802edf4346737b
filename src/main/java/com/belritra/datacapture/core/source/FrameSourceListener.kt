package com.belritra.datacapture.core.source

/** Told when a frame source changes state. */
fun interface FrameSourceListener {
    fun onStateChanged(source: FrameSource, state: FrameSourceState)
}
