package com.belritra.datacapture.barcode

/** Whether the camera is zoomed in; a click switches it. */
class ZoomState(private val onChange: (Boolean) -> Unit) {
    var isZoomedIn = false
        private set

    fun toggle() {
        isZoomedIn = !isZoomedIn
        onChange(isZoomedIn)
    }
}
