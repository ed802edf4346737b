package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.source.FrameSource
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.core.source.FrameSourceListener

/** Hands each new state of a frame source to [block]. */
internal class BlockFrameListener(private val block: (Any) -> Unit) : FrameSourceListener {
    override fun onStateChanged(source: FrameSource, state: FrameSourceState) {
        block(state)
    }
}
