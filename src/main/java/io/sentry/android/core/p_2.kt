package io.sentry.android.core

/** The app's own class, moved here by the shrinker: the screen-load trace, finished once. */
class p_2 {
    @JvmField
    var finished = false

    @JvmField
    var endSpan: Any? = null

    /** Finishes the trace with [span] as its last span; [finish] false leaves it open. */
    fun a(span: Any?, finish: Boolean) {
        endSpan = span
        finished = finish
    }
}
