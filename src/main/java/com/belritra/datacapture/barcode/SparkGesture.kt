package com.belritra.datacapture.barcode

/** Gestures on the SparkScan view. */
enum class SparkGesture {
    TAP,
    SWIPE_LEFT,
    SWIPE_RIGHT,
    SWIPE_UP,
    SWIPE_DOWN
}
