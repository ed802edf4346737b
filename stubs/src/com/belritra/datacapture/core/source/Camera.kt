// Stand-in for the device camera and the barcode SDK's recognition engine, which are not in the project: the camera
// "sees" a code that it is handed (show(code), or the system property belritra.camera.code whenever it is switched
// on) and hands a frame holding it to each capture context it feeds.
package com.belritra.datacapture.core.source

import android.os.Handler
import android.os.Looper
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.common.async.Callback
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.internal.module.source.NativeCamera
import java.util.concurrent.CopyOnWriteArrayList

/** The device camera as a frame source: while it is on, each code it is shown reaches the contexts it feeds. */
class Camera private constructor() : FrameSource {
    private val impl = NativeCamera()

    @Volatile
    private var state = FrameSourceState.OFF

    /** The capture contexts that have this camera as their frame source. */
    internal val contexts = CopyOnWriteArrayList<DataCaptureContext>()

    override val desiredState: FrameSourceState
        get() = state

    fun _impl(): NativeCamera = impl

    fun addListener(listener: FrameSourceListener) {}

    fun removeListener(listener: FrameSourceListener) {}

    override fun switchToDesiredState(state: FrameSourceState) {
        this.state = state
        val code = System.getProperty(CODE_PROPERTY)
        // The code is seen once the screen that switched the camera on has finished resuming.
        if (state == FrameSourceState.ON && !code.isNullOrEmpty()) Handler(Looper.getMainLooper()).post { see(code) }
    }

    fun switchToDesiredState(state: FrameSourceState, callback: Callback<Boolean>?) {
        switchToDesiredState(state)
        callback?.run(true)
    }

    fun _switchToDesiredTorchState(state: TorchState, onDone: () -> Unit) {
        onDone()
    }

    private fun see(code: String) {
        if (state != FrameSourceState.ON) return
        val frame = Frame(code)
        for (context in contexts) context.processFrame(frame)
    }

    /** A frame in which the camera sees [code]. */
    class Frame(val code: String) : FrameData

    companion object {
        /** The system property whose code each camera sees whenever it is switched on. */
        const val CODE_PROPERTY = "belritra.camera.code"

        private val cameras = HashMap<CameraPosition, Camera>()

        @JvmStatic
        fun getCamera(position: CameraPosition, settings: CameraSettings): Camera? =
            synchronized(cameras) { cameras.getOrPut(position) { Camera() } }

        /** Holds [code] in front of the cameras: each camera that is on sees it. */
        @JvmStatic
        fun show(code: String) {
            for (camera in synchronized(cameras) { cameras.values.toList() }) camera.see(code)
        }
    }
}
