package b5

/** An object made for a component (moved here by the shrinker). */
interface t_2
