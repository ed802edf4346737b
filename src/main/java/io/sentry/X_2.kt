package io.sentry

/** The app's own class (shrunk name): supplies the metrics aggregator ([e]). */
interface X_2 {
    fun e(): Any?
}
