package app.io.flow

import kotlinx.coroutines.flow.FlowCollector

/** Passes every value on to collector. */
class EmitDelegate(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)
}
