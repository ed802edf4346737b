package io.sentry.android.core

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The app's own class, moved here by the shrinker: a watchdog of the main thread. The main thread
 * stamps [i] when it runs, and [j] says a hang has been reported since.
 */
class a_2 {
    /** SystemClock.uptimeMillis() when the main thread last ran the watchdog's tick. */
    @JvmField
    var i: Long = 0L

    @JvmField
    val j = AtomicBoolean(false)
}
