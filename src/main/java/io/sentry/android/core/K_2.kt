package io.sentry.android.core

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/** Watches the app's lifecycle for sessions (shrunk name): [b] is when the session started (0 until known), [c] marks a fresh session. */
class K_2 {
    @JvmField
    val b = AtomicLong(0L)

    @JvmField
    val c = AtomicBoolean(false)
}
