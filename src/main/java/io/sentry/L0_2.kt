package io.sentry

/** The app's envelope reader of the error reporter (moved here by the shrinker). */
class L0_2
