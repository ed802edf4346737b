/*
 * Runs the layout's toast display on its main queue, through ToastContextCallback.
 */
package com.belritra.datacapture.barcode

internal class ToastControllerAction(
    private val layout: BarcodeCountLayout,
) : () -> Unit {
    override fun invoke(): Unit = layout.mainQueue.runWithContext(ToastContextCallback(layout))
}
