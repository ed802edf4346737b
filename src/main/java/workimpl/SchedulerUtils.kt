package workimpl

import android.content.Context
import scheduling.Scheduler

/** Hands pending work to schedulers. */
object SchedulerUtils {
    /** Gives every pending request of [workDatabase] to each of [schedulers]. */
    @JvmStatic
    fun scheduleAll(context: Context, workDatabase: WorkStore, schedulers: List<Scheduler>) {
        val pending = workDatabase.requests.values.toList()
        for (scheduler in schedulers) {
            for (request in pending) scheduler.schedule(request)
        }
    }
}
