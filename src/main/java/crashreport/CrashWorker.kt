package crashreport

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/** Runs crash-report work one piece after another on [executor]: each piece continues [tail] (guarded by [lock]). */
class CrashWorker(val executor: Executor) {
    val lock = Any()

    var tail: Task<Any?> = Tasks.forResult(null)
}
