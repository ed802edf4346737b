package S1

/** The final state of a data store, ended by [a] (moved here by the shrinker). */
class h_2(@JvmField val a: Throwable)
