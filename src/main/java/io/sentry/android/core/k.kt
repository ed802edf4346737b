package io.sentry.android.core

import io.sentry.k1_2

/** The error reporter's integration that sends cached envelopes (shrunk name); [b] holds its options. */
class k(@JvmField val b: k1_2)
