package b5

/** A list of made objects (moved here by the shrinker), sized for [initialCapacity] entries. */
class E_2(initialCapacity: Int) : ArrayList<Any?>(initialCapacity)
