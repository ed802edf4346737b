package io.sentry

/** The app's own class, moved here by the shrinker: when this process started (epoch ms). */
class G0_2 {
    companion object {
        /** Cache files last changed well before this belong to an earlier run. */
        @JvmField
        var e: Long = System.currentTimeMillis()
    }
}
