/*
 * When invoked, asks the controller to switch the torch to the given state, wrapping onDone in a
 * TorchSwitchCallback so that completion is reported back through the same controller.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.source.TorchState

internal class TorchStateAction(
    private val controller: CameraController,
    private val state: TorchState,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        CameraController.switchTorch(controller, state, TorchSwitchCallback(controller, onDone))
    }
}
