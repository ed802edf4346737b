package io.sentry.android.core.internal.gestures

/** Listens to gestures for error reports (shrunk name): [f] is the transaction it started, if any. */
class f_2 {
    @JvmField
    var f: Any? = null
}
