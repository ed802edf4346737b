package u0

/** Something that can be drawn transformed (moved here by the shrinker). */
interface E_2
