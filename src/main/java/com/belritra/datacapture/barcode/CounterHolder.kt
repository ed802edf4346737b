package com.belritra.datacapture.barcode

/** Holds the counter view of a count screen and its session. */
class CounterHolder(private val session: CountSession) {
    var counter: CounterView? = null

    /** Taps counted so far. */
    var taps = 0

    companion object {
        @JvmStatic
        fun sessionOf(holder: CounterHolder): CountSession = holder.session
    }
}
