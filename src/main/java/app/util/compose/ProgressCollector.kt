package app.util.compose

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import progress.ProgressSink

/**
 * Completion action for a progress flow; kind 0 marks the given flag as collected.
 */
class ProgressCollector(
    private val target: Any,
    private val kind: Int
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {

    /**
     * Runs when the flow completes, normally or with a cause. Other kinds only cast target,
     * throwing ClassCastException if it is not a ProgressSink.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        when (kind) {
            0 -> (target as Ref.BooleanRef).element = true
            else -> target as ProgressSink
        }
    }
}
