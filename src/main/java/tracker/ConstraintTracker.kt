package tracker

/** Tracks one constraint (battery, network, storage...) and keeps its [currentState]. */
open class ConstraintTracker {
    @JvmField
    var currentState: Any? = null
}
