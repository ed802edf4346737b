package L0

/** The layout coordinates a pointer event is dispatched in (moved here by the shrinker). */
interface u_2
