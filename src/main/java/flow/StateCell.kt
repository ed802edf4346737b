package flow

import kotlinx.coroutines.flow.MutableStateFlow

/** A state cell over a state flow: getValue() reads it, update() replaces it. */
class StateCell(initial: Any?) {
    @JvmField
    val flow = MutableStateFlow(initial)

    fun getValue(): Any? = flow.value

    /** Replaces the value; with a non-null [expected] only when the current value equals it. */
    fun update(expected: Any?, newValue: Any?): Boolean =
        if (expected == null) {
            flow.value = newValue
            true
        } else {
            flow.compareAndSet(expected, newValue)
        }
}
