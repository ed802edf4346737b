package loading

import async.Awaiter

/** Loads its value, suspending until it is there (the result, or COROUTINE_SUSPENDED). */
interface Loadable {
    fun loadSuspend(awaiter: Awaiter): Any?
}
