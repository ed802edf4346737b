package S0

/** Receives semantics properties (moved here by the shrinker). */
interface u_2
