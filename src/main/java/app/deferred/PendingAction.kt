package app.deferred

/** An action waiting for a deferred instance; run once the instance is there. */
interface PendingAction {
    fun run()
}
