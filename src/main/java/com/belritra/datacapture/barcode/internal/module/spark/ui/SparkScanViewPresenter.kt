package com.belritra.datacapture.barcode.internal.module.spark.ui

/** Reacts to taps and swipes on the SparkScan view. */
interface SparkScanViewPresenter {
    fun onTap()

    fun onSwipeLeft()

    fun onSwipeRight()
}
