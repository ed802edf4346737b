package io.sentry

/** A callback run with a scope (shrunk name), e.g. to read or change it under its locks. */
fun interface D0_2 {
    fun d(scope: C0_2)
}
