package io.sentry.android.core

import io.sentry.y_2

/** The error reporter's Android integration (shrunk name), bound to [hub]. */
class B_2(@JvmField val hub: y_2)
