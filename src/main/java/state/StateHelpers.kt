package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy

/** Small helpers around Compose state. */
object StateHelpers {
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)

    /** Throws an IllegalStateException with [message]. */
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
