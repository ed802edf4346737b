package io.sentry

/** The app's error-reporter helper (moved here by the shrinker); kind 8 or 9 picks the platform variant. */
class m0_2(@JvmField val kind: Int)
