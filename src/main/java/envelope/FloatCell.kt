/*
 * Keeps a Float in Compose snapshot state, so readers of value see each setFloat.
 */
package envelope

import androidx.compose.runtime.mutableFloatStateOf

/** A Float in snapshot state. */
class FloatCell(initial: Float) {
    private val state = mutableFloatStateOf(initial)

    val value: Float
        get() = state.floatValue

    fun setFloat(value: Float) {
        state.floatValue = value
    }
}
