package b0

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A recomposer (moved here by the shrinker): [b] guards its state, [c] is the job of its effects,
 * [r] its state, [d] why it was closed and [o] the work waiting to be resumed.
 */
class x0_2(@JvmField var c: Job?) {
    @JvmField
    val b = Any()

    @JvmField
    val r = MutableStateFlow(r0_2.Inactive)

    @JvmField
    var d: Throwable? = null

    @JvmField
    var o: Any? = null

    companion object {
        /** Whether recomposers are tracked for tooling. */
        @JvmField
        var v = false
    }
}
