package workimpl

import java.util.concurrent.locks.ReentrantLock
import scheduling.WorkRequest

/**
 * The work requests not yet run, by id. Changes made between beginTransaction and
 * endTransaction are kept only if setTransactionSuccessful was called; otherwise they are undone.
 */
class WorkStore {
    private val lock = ReentrantLock()
    private var saved: Map<String, WorkRequest>? = null
    private var successful = false

    @JvmField
    val requests: MutableMap<String, WorkRequest> = LinkedHashMap()

    fun beginTransaction() {
        lock.lock()
        saved = LinkedHashMap(requests)
        successful = false
    }

    fun setTransactionSuccessful() {
        successful = true
    }

    fun endTransaction() {
        if (!successful) {
            requests.clear()
            requests.putAll(saved!!)
        }
        saved = null
        lock.unlock()
    }
}
