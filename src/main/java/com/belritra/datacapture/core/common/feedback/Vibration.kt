package com.belritra.datacapture.core.common.feedback

/** A vibration pattern played as feedback. */
class Vibration(val durationMs: Long) {
    companion object {
        @JvmStatic
        fun defaultVibration(): Vibration = Vibration(300)
    }
}
