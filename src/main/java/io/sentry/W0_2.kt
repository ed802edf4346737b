package io.sentry

/** The error reporter's log levels (shrunk name). */
typealias W0_2 = SentryLevel
