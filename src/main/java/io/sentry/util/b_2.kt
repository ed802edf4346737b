package io.sentry.util

/** The app's own class (shrunk name): supplies an optional value ([f]), null when there is none. */
interface b_2 {
    fun f(): Any?
}
