/*
 * Registers the block as a camera listener and returns that listener, so the caller can later
 * remove it.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.FrameSourceListener

internal fun Camera.addCameraListener(block: (Any) -> Unit): FrameSourceListener {
    return BlockFrameListener(block).also {
        addListener(it)
    }
}
