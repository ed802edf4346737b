package com.belritra.datacapture.barcode

import android.os.Handler
import android.os.Looper
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.TorchState
import functional.ActionCallback

/** Switches the torch and the camera of a capture view, reporting back on the main thread. */
class CameraController(private var camera: Camera?) {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun currentCamera(): Camera? = camera

    companion object {
        @JvmStatic
        fun postAction(controller: CameraController, action: () -> Unit) {
            controller.mainHandler.post(action)
        }

        /** Switches the torch, then runs [onDone]; without a camera only [onDone] runs. */
        @JvmStatic
        fun switchTorch(controller: CameraController, state: TorchState, onDone: () -> Unit) {
            val camera = controller.camera
            if (camera == null) onDone() else camera._switchToDesiredTorchState(state, onDone)
        }

        @JvmStatic
        fun notifyTorchDone(controller: CameraController, onDone: () -> Unit) {
            postAction(controller, onDone)
        }

        /** Runs a camera switch callback. */
        @JvmStatic
        fun switchCamera(callback: ActionCallback) {
            callback.invoke()
        }
    }
}
