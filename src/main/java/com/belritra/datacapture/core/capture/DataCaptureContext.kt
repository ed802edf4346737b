package com.belritra.datacapture.core.capture

import com.belritra.datacapture.core.source.FrameSource

/** Connects a frame source to the capture modes. */
class DataCaptureContext {
    private var source: FrameSource? = null

    val frameSource: FrameSource?
        get() = source

    fun setFrameSource(frameSource: FrameSource?) {
        source = frameSource
    }

    private val listeners = ArrayList<DataCaptureContextListener>()

    fun addListener(listener: DataCaptureContextListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun removeListener(listener: DataCaptureContextListener) {
        listeners.remove(listener)
    }

    companion object {
        /** The posted teardown: drops the listeners and the frame source. */
        @JvmStatic
        fun b(context: DataCaptureContext) {
            context.listeners.clear()
            context.setFrameSource(null)
        }
    }
}
