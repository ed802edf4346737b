package o5

/** The target an image was loaded for (moved here by the shrinker). */
class c_2(@JvmField val target: Any?)
