/*
 * Factory for PermitLock; each create builds a separate semaphore.
 */
package sync

object PermitLocks {
    fun create(permits: Int): PermitLock = PermitLock(permits)
}
