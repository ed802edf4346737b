/*
 * Owns one camera, obtained for a given position and settings, and uses it to watch frames, turn
 * the torch off and become a capture context's frame source. Only one frame listener is held at a
 * time, and each observeFrames call replaces the previous one. Frame observation and torch
 * switching do nothing when no camera was obtained.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.capture.CameraManager
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.CameraPosition
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.FrameSourceListener
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.core.source.TorchState

internal class CameraManagerImpl(position: CameraPosition, settings: CameraSettings) : CameraManager {

    /**
     * Null when getCamera returns no camera for this position and settings.
     */
    private val camera: Camera? = Camera.getCamera(position, settings)

    private var listener: FrameSourceListener? = null

    override fun observeFrames(action: (Any) -> Unit) {
        // Removes any listener still pending from an earlier call, so an old action cannot fire
        // after a newer one is registered.
        listener?.let { camera?.removeListener(it) }
        listener = camera?.addCameraListener {
            // The listener fires once; forget it before handing over
            listener = null
            action(it)
        }
    }

    override fun switchTorchOff(onDone: () -> Unit) {
        if (camera != null) {
            camera._switchToDesiredTorchState(TorchState.OFF, onDone)
        }
    }

    override fun attachToContext(dataCaptureContext: DataCaptureContext) {
        dataCaptureContext.frameSource?.also {
            // Any source that is not already off is switched off before the camera replaces it, so
            // the outgoing source is not left running.
            if (it.desiredState != FrameSourceState.OFF) {
                it.switchToDesiredState(FrameSourceState.OFF)
            }
        }
        dataCaptureContext.setFrameSource(camera)
    }
}
