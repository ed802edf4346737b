package workmodel

/** A piece of work: its spec and the generation of that spec. */
data class WorkId(@JvmField val workSpecId: String, @JvmField val generation: Int)
