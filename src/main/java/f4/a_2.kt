package f4

/** A stored setting named [key] (moved here by the shrinker). */
class a_2(@JvmField val key: String)
