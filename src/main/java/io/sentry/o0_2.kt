package io.sentry

/** The error reporter's no-op hub (shrunk name), shared as [b]. */
class o0_2 private constructor() : y_2 {
    companion object {
        @JvmField
        val b = o0_2()
    }
}
