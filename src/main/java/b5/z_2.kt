package b5

/** The factory components are made from (moved here by the shrinker). */
interface z_2
