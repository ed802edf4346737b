package Q5

/** An object held with a sentry hub (moved here by the shrinker). */
interface h_2
