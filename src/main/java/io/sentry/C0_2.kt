package io.sentry

import io.sentry.protocol.a_2
import java.util.Date

/**
 * The error-reporting scope (shrunk name): its transaction [a] (cleared by a()), guarded by [l],
 * its [i] options, its current session [j] and its contexts [n].
 */
class C0_2(@JvmField val i: SentryOptions) {
    @JvmField
    var a: Any? = null

    @JvmField
    val l = Any()

    @JvmField
    var j: Session? = null

    @JvmField
    val n = Contexts()

    /** The level [b] and user [c] of the scope's events. */
    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    /** The fingerprint [d], breadcrumbs [e], tags [f], extras [g], event processors [h] and attachments [o]. */
    @JvmField
    val d: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    @JvmField
    val e = B1_2()

    @JvmField
    val f: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    @JvmField
    val g: MutableMap<String, Any> = java.util.concurrent.ConcurrentHashMap()

    @JvmField
    val h: MutableList<Any> = java.util.concurrent.CopyOnWriteArrayList()

    @JvmField
    val o: MutableList<Any> = java.util.concurrent.CopyOnWriteArrayList()

    /** The propagation context [p], guarded by [m]. */
    @JvmField
    val m = Any()

    @JvmField
    var p: Any? = null

    /** Clears the transaction. */
    fun a() {
        synchronized(l) { a = null }
    }

    /** A session of the app: [b] is when it started. */
    class Session(@JvmField val b: Date?)

    /** The contexts of the scope, by key. */
    class Contexts {
        private val values = java.util.concurrent.ConcurrentHashMap<String, Any>()

        /** The context under [key] if it is of [type], else null. */
        fun g(type: Class<*>, key: String): Any? = values[key]?.takeIf { type.isInstance(it) }

        /** Sets the app context. */
        fun b(app: a_2) {
            values["app"] = app
        }
    }
}
