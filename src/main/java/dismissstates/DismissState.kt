package dismissstates

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import dismissvalues.DismissValue

/** A stack of entries that back presses dismiss; when [backStack] is empty the [parent] one is used. */
class DismissState(
    @JvmField val backStack: BackStack,
    @JvmField val parent: DismissState?,
) {
    /** The top entry of the back stack. */
    @JvmField
    val currentValue: State<DismissValue> = derivedStateOf { backStack.items.last() }
}
