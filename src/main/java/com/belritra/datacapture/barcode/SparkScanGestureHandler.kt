/*
 * Routes view gestures to an optional presenter: TAP calls onTap, every other gesture calls
 * onGesture, and a null presenter makes both do nothing.
 */
package com.belritra.datacapture.barcode

internal class SparkScanGestureHandler(
    private val presenter: SparkScanViewPresenterContract?
) : (SparkScanViewGesture) -> Unit {

    override fun invoke(gesture: SparkScanViewGesture) {
        when (gesture) {
            SparkScanViewGesture.TAP -> presenter?.onTap()
            else -> presenter?.onGesture(gesture)
        }
    }
}
