package I

/** A callback without arguments that returns a value (moved here by the shrinker). */
typealias N_2 = () -> Any?
