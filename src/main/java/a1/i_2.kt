package a1

/** A pointer event: the pointer changes [a] of one input (moved here by the shrinker). */
class i_2(@JvmField val a: List<Any?>)
