package io.sentry

import sampling.SamplingResult

/** The app's transaction context (shrunk name): its sampling decision [e] and parent's decision [n], if made. */
class E1 {
    @JvmField
    var e: SamplingResult? = null

    @JvmField
    var n: SamplingResult? = null
}
