package references

import keyvalues.ValueMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Keys and values to write out later (RunnableTask kind 8): [markedRef] holds the map, marked when it
 * changed since the last write; [pendingRef] the queued write; [target] where it goes; [tag] is
 * passed on to the sink.
 */
class ReferenceSwapper(@JvmField val target: Any?, @JvmField val tag: Boolean) {
    @JvmField
    val pendingRef: Any = AtomicReference<Any?>(null)

    @JvmField
    val markedRef: Any = AtomicMarkableReference(ValueMap(), false)
}
