package com.belritra.datacapture.core.capture

import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.FrameSource
import java.util.concurrent.CopyOnWriteArrayList

/** Connects a frame source to the capture modes: each frame of the source is handed to each mode. */
class DataCaptureContext {
    private var source: FrameSource? = null

    val frameSource: FrameSource?
        get() = source

    fun setFrameSource(frameSource: FrameSource?) {
        (source as? Camera)?.contexts?.remove(this)
        source = frameSource
        (frameSource as? Camera)?.contexts?.addIfAbsent(this)
    }

    private val modes = CopyOnWriteArrayList<DataCaptureMode>()

    /** Adds [mode], which then reads this context's frames; a mode reads the frames of one context only. */
    fun addMode(mode: DataCaptureMode) {
        mode.dataCaptureContext?.removeMode(mode)
        mode.dataCaptureContext = this
        modes.addIfAbsent(mode)
    }

    fun removeMode(mode: DataCaptureMode) {
        if (modes.remove(mode)) mode.dataCaptureContext = null
    }

    /** Hands a frame of the frame source to each mode. */
    fun processFrame(frame: FrameData) {
        for (mode in modes) mode.processFrame(frame)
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
