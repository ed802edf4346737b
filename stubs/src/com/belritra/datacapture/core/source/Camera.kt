// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.core.source

import com.belritra.datacapture.core.common.async.Callback
import com.belritra.datacapture.core.internal.module.source.NativeCamera

/** The device camera as a frame source. Without the engine no camera can be opened. */
class Camera private constructor() : FrameSource {
    private val impl = NativeCamera()

    override val desiredState: FrameSourceState
        get() = FrameSourceState.OFF

    fun _impl(): NativeCamera = impl

    fun addListener(listener: FrameSourceListener) {}

    fun removeListener(listener: FrameSourceListener) {}

    override fun switchToDesiredState(state: FrameSourceState) {}

    fun switchToDesiredState(state: FrameSourceState, callback: Callback<Boolean>?) {
        callback?.run(false)
    }

    fun _switchToDesiredTorchState(state: TorchState, onDone: () -> Unit) {
        onDone()
    }

    companion object {
        /** No camera is available without the engine. */
        @JvmStatic
        fun getCamera(position: CameraPosition, settings: CameraSettings): Camera? = null
    }
}
