package scheduling

/** Runs work requests when it sees fit. */
fun interface Scheduler {
    fun schedule(request: WorkRequest)
}
