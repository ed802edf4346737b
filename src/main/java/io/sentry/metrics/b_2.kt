package io.sentry.metrics

/** The app's own class (shrunk name): the metrics aggregator that records nothing. */
class b_2
