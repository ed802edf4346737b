package work

import android.os.Handler
import android.os.Looper
import app.task.DispatchRunnable

/** Runs work; its [executionListeners] are told of each run while [lock] is held. */
class WorkProcessor {
    /** Stops the work of [token]: its listeners are told on the main thread that it ran and needs no reschedule. */
    fun stopWork(token: WorkToken, reason: Int) {
        Handler(Looper.getMainLooper()).post(DispatchRunnable(this, 11, token.id))
    }

    @JvmField
    val lock = Any()

    @JvmField
    val executionListeners: Any = ArrayList<ExecutionListener>()
}
