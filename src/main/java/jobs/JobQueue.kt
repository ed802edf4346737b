package jobs

import java.util.concurrent.Executor
import scheduling.WorkRequest

/** Runs queued work requests on [executor]; an expedited request runs on the caller's thread at once. */
class JobQueue(private val executor: Executor) {
    fun enqueue(request: WorkRequest, expedited: Boolean) {
        if (expedited) request.work.run() else executor.execute(request.work)
    }
}
