package F0

/** A pointer icon of one of the system's types ([b] is the PointerIcon type). */
class a_2(@JvmField val b: Int) : l
