/*
 * Wraps the owner in a MainQueueCallback, submits it to owner.mainQueue and returns what submit
 * gives back.
 */
package com.belritra.datacapture.barcode

private class OwnerCreateAction(
    private val owner: BarcodeCountLayout
) : () -> MainQueueCallback {
    override fun invoke(): MainQueueCallback {
        return owner.mainQueue.submit(
            MainQueueCallback(owner)
        )
    }
}
