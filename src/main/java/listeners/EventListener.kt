package listeners

import tasks.RequestContext

/** Told when a task finishes ([onEvent]), and handed each listener or value to act on ([invoke]). */
interface EventListener {
    fun onEvent(context: RequestContext)

    fun invoke(value: Any?)
}
