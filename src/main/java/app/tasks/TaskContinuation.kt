package app.tasks

/** Continues a task once the app settings are known. */
interface TaskContinuation {
    fun handleSettings(settingsJson: Any?): PendingResult
}
