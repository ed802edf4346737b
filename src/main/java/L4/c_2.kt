package L4

/** A holder (moved here by the shrinker) of the object [c] another one is built from. */
class c_2(@JvmField val c: Any?)
