package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch as launchIn

/** Starts background work the way the shrunk code calls kotlinx's launch and CoroutineScope. */
object CoroutineLauncher {

    /**
     * Runs [block] in [scope]. A null [context] or [start] takes the default; [defaults] is the
     * shrinker's mask of defaulted arguments and changes nothing. A job class passed as [block]
     * implements `suspend CoroutineScope.() -> Unit` (Java: Function2<CoroutineScope, Continuation, Object>).
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int = 0
    ): Job {
        return scope.launchIn(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
    }

    @JvmStatic
    fun scope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    // The names some callers make the scope by.
    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = scope(context)

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = scope(context)
}
