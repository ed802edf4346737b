/*
 * On completion, passes onDone to CameraController.notifyTorchDone for this controller instead of
 * calling it directly.
 */
package com.belritra.datacapture.barcode

internal class TorchSwitchCallback(
    private val controller: CameraController,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        CameraController.notifyTorchDone(controller, onDone)
    }
}
