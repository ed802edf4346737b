/*
 * Wraps a duration in milliseconds, built only through the static millis factory.
 */
package com.belritra.datacapture.core.time

/** A length of time. */
class TimeInterval private constructor(val millis: Long) {
    companion object {
        @JvmStatic
        fun millis(millis: Long): TimeInterval = TimeInterval(millis)
    }
}
