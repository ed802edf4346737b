package app.dispatch

/** Something to do later, run by RunnableTask kind 2. */
fun interface ActionTarget {
    fun perform()
}
