package memory

/** Holds the weak memory cache ([animator]) that entries evicted from the strong cache move to. */
class ComponentHolder(@JvmField val animator: Any)
