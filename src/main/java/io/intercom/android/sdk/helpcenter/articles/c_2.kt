package io.intercom.android.sdk.helpcenter.articles

import io.sentry.cache.e_2

/**
 * A store task of a scope observer (the app's own class, moved here by the shrinker): kind 16
 * stores the breadcrumbs, 18 the contexts, each as the observer's latest value of that part.
 */
class c_2(
    private val observer: e_2,
    private val kind: Int,
    private val value: Any?,
) : Runnable {
    override fun run() {
        val part = if (kind == 16) "breadcrumbs" else "contexts"
        if (value == null) observer.stored.remove(part) else observer.stored[part] = value
    }
}
