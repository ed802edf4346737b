package io.sentry

/** The error reporter's options (shrunk name). */
typealias k1_2 = SentryOptions
