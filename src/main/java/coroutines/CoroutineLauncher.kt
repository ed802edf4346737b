package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch as launchIn

/** Starts background work the way the shrunk code calls kotlinx's launch and CoroutineScope. */
object CoroutineLauncher {

    /**
     * Runs [block] (a suspend function of the scope) in [scope]. A null [context] or [start] takes
     * the default; [defaults] is the shrinker's mask of defaulted arguments and changes nothing.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        defaults: Int = 0
    ): Job {
        @Suppress("UNCHECKED_CAST")
        return scope.launchIn(
            context ?: EmptyCoroutineContext,
            start ?: CoroutineStart.DEFAULT,
            block as suspend CoroutineScope.() -> Unit
        )
    }

    @JvmStatic
    fun scope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
