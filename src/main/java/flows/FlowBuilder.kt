package flows

import async.Awaiter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Terminal flow operations for callers that hold a continuation instead of being suspend functions. */
object FlowBuilder {
    /** The first value of [flow]; returns it, or COROUTINE_SUSPENDED and resumes [awaiter] later. */
    @JvmStatic
    fun first(flow: Flow<Any?>, awaiter: Awaiter): Any? {
        val block: suspend () -> Any? = { flow.first() }
        return block.startCoroutineUninterceptedOrReturn(awaiter)
    }
}
