package sync

import kotlinx.coroutines.sync.Semaphore

/**
 * A suspending lock with a fixed number of permits. [availablePermits] reads how many are free,
 * so a holder can release only while the lock is still taken.
 */
class PermitLock(permits: Int) {
    private val semaphore = Semaphore(permits)

    suspend fun acquire() = semaphore.acquire()

    fun release() = semaphore.release()

    class PermitCount {
        fun get(lock: PermitLock): Int = lock.semaphore.availablePermits
    }

    companion object {
        @JvmField
        val availablePermits = PermitCount()
    }
}
