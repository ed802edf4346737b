package app.util.compose

import java.util.UUID
import kotlin.jvm.internal.Lambda

/**
 * Shared no-argument lambdas: kind 0 yields a random UUID string, the others yield null.
 */
class UuidSupplier(arity: Int, private val kind: Int) : Lambda<Any?>(arity), () -> Any? {

    /**
     * Only kind 0 creates a value, a fresh UUID on each call; kind 1 and every other kind return
     * null.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> UUID.randomUUID().toString()
            1 -> null
            else -> null
        }
    }

    companion object {
        @JvmField
        val RANDOM_UUID = UuidSupplier(0, 0)

        @JvmField
        val NULL_RESULT = UuidSupplier(0, 1)

        /**
         * Default for ActivityLocator.LocalOwner, so an unprovided owner reads as null.
         */
        @JvmField
        val NULL_DEFAULT = UuidSupplier(0, 2)
    }
}
