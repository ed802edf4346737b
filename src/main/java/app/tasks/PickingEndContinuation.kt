package app.tasks

/** Holds the work to run once, when picking ends; cleared after it has run. */
class PickingEndContinuation {
    @JvmField
    var pendingRunnable: Runnable? = null
}
