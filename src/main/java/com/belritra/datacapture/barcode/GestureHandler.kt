/*
 * Sends tap, swipe-left and swipe-right gestures to the matching method of the host's
 * SparkScanViewPresenter, found through SparkScanHost.markerOf. Other gestures are ignored, and so
 * is a null marker. A non-null marker of another type throws on the cast.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.spark.ui.SparkScanViewPresenter

private class GestureHandler(private val host: SparkScanHost) : (SparkGesture) -> Unit {
    override fun invoke(gesture: SparkGesture) {
        when (gesture) {
            SparkGesture.TAP -> (SparkScanHost.markerOf(host) as SparkScanViewPresenter?)?.onTap()
            SparkGesture.SWIPE_LEFT -> (SparkScanHost.markerOf(host) as SparkScanViewPresenter?)?.onSwipeLeft()
            SparkGesture.SWIPE_RIGHT -> (SparkScanHost.markerOf(host) as SparkScanViewPresenter?)?.onSwipeRight()
            else -> Unit
        }
    }
}
