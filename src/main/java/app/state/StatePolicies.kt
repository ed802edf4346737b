package app.state

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object StatePolicies {
    /** Values that are equal count as unchanged. */
    @JvmStatic
    val defaultPolicy: SnapshotMutationPolicy<Any?>
        get() = structuralEqualityPolicy()
}
