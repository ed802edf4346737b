package crashreport

import java.util.concurrent.Executors

/** The crash reporter's workers: [commonWorker] runs its ordinary work. */
class CrashWorkers {
    val commonWorker = CrashWorker(Executors.newSingleThreadExecutor())
}
