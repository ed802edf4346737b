package animation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The scroll position [offset], readable by snapshot observers. */
class ScrollState(initial: Int) {
    @JvmField
    val offset: MutableState<Int> = mutableStateOf(initial)
}
