package storage

import kotlinx.coroutines.flow.MutableStateFlow

/** A stored value and its state: null until it has been read. */
class StoreHandle {
    @JvmField
    val stateFlow = MutableStateFlow<Any?>(null)
}
