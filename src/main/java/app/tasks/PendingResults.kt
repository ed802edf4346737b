package app.tasks

/** Makes PendingResults. */
object PendingResults {
    @JvmStatic
    fun create(): PendingResult = PendingResult()

    /** A result already completed with [value]. */
    @JvmStatic
    fun completed(value: Any?): PendingResult = PendingResult().also { it.complete(value) }
}
