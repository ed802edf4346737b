package com.belritra.datacapture.core

/**
 * The capture SDK's own class (shrunk name): a frame source's owner, settings and state, each
 * updated on the main thread through these static entry points.
 */
class Y2_2 {
    @JvmField
    var owner: P2_2? = null

    @JvmField
    var settings: T2_2? = null

    @JvmField
    var state: U2_2? = null

    companion object {
        /** Clears the state. */
        @JvmStatic
        fun c(source: Y2_2) {
            source.state = null
        }

        /** Attaches the source to its owner. */
        @JvmStatic
        fun d(owner: P2_2, source: Y2_2) {
            source.owner = owner
        }

        /** Applies new settings. */
        @JvmStatic
        fun e(source: Y2_2, settings: T2_2) {
            source.settings = settings
        }

        /** Moves to a new state. */
        @JvmStatic
        fun f(source: Y2_2, state: U2_2) {
            source.state = state
        }
    }
}
