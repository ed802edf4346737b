package com.belritra.datacapture.barcode

/** A count session: actions wait until it is ready, then run in order. */
class CountSession {
    private var ready = false
    private val pending = mutableListOf<() -> Unit>()

    fun onReady(action: () -> Unit) {
        if (ready) action() else pending.add(action)
    }

    fun markReady() {
        ready = true
        pending.forEach { it() }
        pending.clear()
    }
}
