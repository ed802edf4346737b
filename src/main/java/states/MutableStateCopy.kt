package states

import androidx.compose.runtime.State

/** A state that never changes. */
class MutableStateCopy(override val value: Boolean) : State<Boolean>
