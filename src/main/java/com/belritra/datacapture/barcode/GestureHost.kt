package com.belritra.datacapture.barcode

/** Has the gesture handler of an item list, once it has one. */
interface GestureHost {
    val gestureHandler: ItemGestureHandler?
}
