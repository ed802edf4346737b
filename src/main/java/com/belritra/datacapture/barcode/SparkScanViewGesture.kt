package com.belritra.datacapture.barcode

/** Gestures on the SparkScan view. */
enum class SparkScanViewGesture {
    TAP,
    SWIPE_UP,
    SWIPE_DOWN
}
