package paging

import kotlinx.coroutines.flow.MutableStateFlow

/** The latest load hint for one direction of a paged list; [flow] streams the hints given. */
class HintHolder {
    @JvmField
    val state = MutableStateFlow<Any?>(null)

    val flow: flows.StateStream
        get() = state
}
