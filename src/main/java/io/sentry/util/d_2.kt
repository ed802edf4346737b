package io.sentry.util

/** The app's platform checks of the error reporter (moved here by the shrinker). */
object d_2 {
    /** Whether running on Android. */
    @JvmField
    var a = true

    /** Whether the class loader can load Android classes. */
    @JvmField
    var b = true
}
