package com.belritra.datacapture.barcode

/** Whether a shutter is running; a click switches it. */
class ShutterState(private val onChange: (Boolean) -> Unit) {
    var isRunning = false
        private set

    fun toggle() {
        isRunning = !isRunning
        onChange(isRunning)
    }
}
