package app.measurement

/** Runs the measurement service's work on its one worker thread. */
class TaskScheduler(private val workerThread: Thread) {
    /** Throws unless called on the worker thread. */
    fun checkOnWorkerThread() {
        if (Thread.currentThread() !== workerThread) {
            throw IllegalStateException("Call expected from worker thread")
        }
    }
}
