package io.sentry.android.core

/** The app's bounded cache (moved here by the shrinker): a() reads, d() writes; the eldest entries go first. */
class o_2(private val maxSize: Long) {
    private val entries = object : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > maxSize
    }

    fun a(key: Any?): Any? = entries[key]

    fun d(key: Any?, value: Any?) {
        entries[key] = value
    }
}
