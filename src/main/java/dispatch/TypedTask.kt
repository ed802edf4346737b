package dispatch

/** A task the analytics client's configuration creates; [kind] says which. */
class TypedTask(@JvmField val kind: Int)
