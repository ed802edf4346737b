package state

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** Compose's policies for when a state's new value is a change. */
object EqualityPolicies {
    val defaultPolicy: SnapshotMutationPolicy<Boolean> get() = structuralEqualityPolicy()
}
