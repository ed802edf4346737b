package dismissstates

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import app.state.SwipeDirection
import dismissvalues.DismissValue

/** The entries of a DismissState, last on top; [state] is the last change made to them. */
class BackStack(initial: List<DismissValue>) {
    @JvmField
    val items: SnapshotStateList<DismissValue> = initial.toMutableStateList()

    @JvmField
    val state: State<SwipeDirection> = mutableStateOf(SwipeDirection.Idle)

    val hasItems: Boolean
        get() = items.isNotEmpty()
}
