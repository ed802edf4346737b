package io.ktor.utils.io.internal

/** The free space of a channel's write buffer. */
class n_2(capacity: Int) {
    @Volatile
    @JvmField
    var availableForWrite: Int = capacity

    /** Gives [count] locked bytes back as free space. */
    fun a(count: Int) {
        availableForWrite += count
    }

    /** Locks up to [count] bytes of free space and returns how many were locked. */
    fun tryLock(count: Int): Int {
        val locked = minOf(count, availableForWrite)
        availableForWrite -= locked
        return locked
    }
}
