package X4

/** A pair of an [Q5.h_2] and the sentry hub it reports to (moved here by the shrinker). */
class j_2(@JvmField val a: Q5.h_2, @JvmField val b: io.sentry.y0_2)
