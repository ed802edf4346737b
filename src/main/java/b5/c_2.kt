package b5

/** A made object of kind [kind] holding [target] (moved here by the shrinker). */
class c_2(@JvmField val kind: Int, @JvmField val target: Any?) : t_2
