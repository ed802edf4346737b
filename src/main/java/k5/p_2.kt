package k5

/** A pointer event being dispatched (moved here by the shrinker). */
interface p_2
