package Sb

/** A base for collections (moved here by the shrinker). */
abstract class a_2 : AbstractCollection<Any?>()
