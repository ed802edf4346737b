package workutils

import workimpl.WorkManagerImpl

/** Cancels work. */
object WorkCancellation {
    /** Drops the pending request [id] from the work manager's store, so it is not scheduled again. */
    @JvmStatic
    fun cancelWork(workManager: WorkManagerImpl, id: String) {
        workManager.workDatabase.requests.remove(id)
    }
}
