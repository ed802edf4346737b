package flow

import app.text.EditTextFlowCollector
import kotlinx.coroutines.flow.callbackFlow

/** Builds flows over a field's text changes. */
object FlowBuilder {

    /** A cold flow: each collection attaches a watcher to the field and removes it when done. */
    fun build(collector: EditTextFlowCollector): CodeFlow = callbackFlow { collector.produce(this) }
}
