package b0

/** The states of a recomposer (moved here by the shrinker). */
enum class r0_2 { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }
