package Sb

/** A base for maps (moved here by the shrinker). */
abstract class f_2 : AbstractMap<Any?, Any?>()
