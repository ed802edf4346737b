package com.belritra.datacapture.barcode

/** Reacts to gestures on the SparkScan view. */
interface SparkScanViewPresenterContract {
    fun onTap()

    fun onGesture(gesture: SparkScanViewGesture)
}
