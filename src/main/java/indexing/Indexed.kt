package indexing

/** A value with the index it was stored under. */
class Indexed(@JvmField val index: Int, @JvmField val value: Any?)
