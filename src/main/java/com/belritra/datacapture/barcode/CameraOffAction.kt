/*
 * Turns the current camera off and reports through the given Callback. With no camera, the
 * callback goes to CameraController.postAction wrapped in CallbackAction instead.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.common.async.Callback
import com.belritra.datacapture.core.source.FrameSourceState

internal class CameraOffAction(
    private val owner: CameraController,
    private val callback: Callback<Boolean>
) : () -> Unit {

    override fun invoke() {
        val camera = owner.currentCamera()
        if (camera != null) {
            camera.switchToDesiredState(
                FrameSourceState.OFF,
                com.belritra.datacapture.core.extensions.Callback(
                    CameraStateCallback(owner, CallbackWrapper(callback))
                )
            )
        } else {
            CameraController.postAction(owner, CallbackAction(callback))
        }
    }
}
