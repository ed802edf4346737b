/*
 * Passes the channel's events to a caller-supplied block as a flow, does nothing when the handler
 * is disabled, and fails unless the block collected that flow.
 */
package app.util.compose

import events.ChannelHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import sc.j_2
import uc.l0_2

/**
 * Hands the channel's events to [block] as a flow and requires that the flow was collected.
 */
class ProgressFlowRunner(
    private val handler: EnabledHandler,
    private val block: suspend (Flow<Any?>) -> Unit,
    private val channelHolder: ChannelHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!handler.isEnabled) {
            return
        }
        // ProgressCollector kind 0 sets this flag from onCompletion, which runs only when
        // collection of the flow ends; a flow that is never collected leaves it false and triggers
        // the exception.
        val completed = Ref.BooleanRef()
        val progress = l0_2.k(channelHolder.channel as j_2)
            .onCompletion(ProgressCollector(completed, 0))
        block(progress)
        if (!completed.element) {
            throw IllegalStateException("You must collect the progress flow")
        }
    }
}
