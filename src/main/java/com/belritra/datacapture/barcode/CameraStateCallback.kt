package com.belritra.datacapture.barcode

/** Reports a camera switch's result through the controller, on the main thread. */
internal class CameraStateCallback(
    private val owner: CameraController,
    private val onResult: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        CameraController.postAction(owner) { onResult(result) }
    }
}
