package workimpl

import android.content.Context
import scheduling.Scheduler

/** The work manager: its pending work in [workDatabase], run by its [schedulers]. */
class WorkManagerImpl(
    @JvmField val context: Context,
    @JvmField val workDatabase: WorkStore,
    @JvmField val schedulers: List<Scheduler>,
)
