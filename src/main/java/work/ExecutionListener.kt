package work

import workmodel.WorkId

/** Told when a piece of work has run. */
fun interface ExecutionListener {
    fun onExecuted(id: WorkId, needsReschedule: Boolean)
}
