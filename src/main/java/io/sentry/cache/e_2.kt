package io.sentry.cache

import io.sentry.J_2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/** Keeps the latest state of each part of a scope (shrunk name); b runs a store task off the caller's thread, in order. */
class e_2 : J_2 {
    private val executor = Executors.newSingleThreadExecutor()

    /** The last value stored for each part, by name. */
    @JvmField
    val stored: MutableMap<String, Any> = ConcurrentHashMap()

    fun b(task: Runnable) {
        executor.execute(task)
    }
}
