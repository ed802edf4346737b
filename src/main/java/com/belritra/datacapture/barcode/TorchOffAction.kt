/*
 * Switches the torch off through CameraController and passes it a CameraOffAction, built with the
 * same callback, as the action argument.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.common.async.Callback
import com.belritra.datacapture.core.source.TorchState

internal class TorchOffAction(
    private val owner: CameraController,
    private val callback: Callback<Boolean>
) : () -> Unit {

    override fun invoke() {
        CameraController.switchTorch(owner, TorchState.OFF, CameraOffAction(owner, callback))
    }
}
