package io.sentry

/** The error reporter's hub (shrunk name): where captured envelopes are sent. */
typealias y_2 = IHub
