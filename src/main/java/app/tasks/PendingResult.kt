package app.tasks

/** A result that is completed once, later or at once; complete() after the first call does nothing. */
class PendingResult {
    @Volatile
    var isComplete = false
        private set

    @Volatile
    var result: Any? = null
        private set

    @Synchronized
    fun complete(value: Any?) {
        if (!isComplete) {
            result = value
            isComplete = true
        }
    }
}
