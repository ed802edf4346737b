package u0

/** Holds the values [a] handed to a layout node (moved here by the shrinker). */
class J_2(@JvmField val a: Any?)
