package io.sentry.android.core

import io.sentry.SentryOptions

/** Gives the cache directory of [options] to the sender of cached envelopes. */
class CacheDirPathProvider(@JvmField val options: SentryOptions)
