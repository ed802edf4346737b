package com.belritra.datacapture.barcode

/** A count session; an action waiting for it runs once it is ready, which it is from the start. */
class CountSession {
    fun onReady(action: () -> Unit) {
        action()
    }
}
