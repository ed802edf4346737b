package app.ui

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/** Stops a flow's collection early; [owner] is the collector that stopped it. */
class AbortFlowException(val owner: FlowCollector<*>) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
