package snapshot

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

/** Makes snapshot state. */
object Snapshots {
    /** A snapshot state holding [value], compared under [policy]. */
    @JvmStatic
    fun mutableOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): SnapshotCell = SnapshotCell(mutableStateOf(value, policy))

    /** Snapshot state readable as a ValueHolder. */
    class SnapshotCell(@JvmField val state: MutableState<Any?>) : ValueHolder {
        override fun getValue(): Any? = state.value
    }
}
