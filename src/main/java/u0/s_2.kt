package u0

/** The receiver of draw calls (moved here by the shrinker). */
interface s_2
